/*
 * Relays zoom-control callbacks. Each callback cancels the pending guide refresh, schedules one
 * with 5000, and then reports a fixed label to MapViewState.
 */
package unnamed;

class ZoomControlListener implements ZoomListener {
    final MapControlPanel owner;

    ZoomControlListener(MapControlPanel owner)
    {
        this.owner = owner;
    }


    @Override
    public void onZoomIn()
    {
        GuideManager.getInstance().cancelRefresh();
		GuideManager.getInstance().refreshDelayed(5000);
        MapViewState.getInstance().handleButtonClick("[放大缩小]按钮点击");
    }

    @Override
    public void onZoomOut()
    {
        GuideManager.getInstance().cancelRefresh();
		GuideManager.getInstance().refreshDelayed(5000);
        // Zoom out sends the same label as zoom in, so MapViewState cannot tell the two apart from
        // the label.
        MapViewState.getInstance().handleButtonClick("[放大缩小]按钮点击");
    }

    @Override
    public void onFullviewToggle()
    {
        GuideManager.getInstance().cancelRefresh();
		GuideManager.getInstance().refreshDelayed(5000);
        // In SpaceSearch the full-view toggle only calls isRouteReady and sends no label.
        if ("SpaceSearch".equals(MapViewState.getInstance().getCurrentMode())) {
            RoutePlanController.getInstance().isRouteReady();
        } else {
            MapViewState.getInstance().handleButtonClick("[一键全览]按钮点击");
        }
    }
}
