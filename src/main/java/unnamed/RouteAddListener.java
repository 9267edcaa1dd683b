/*
 * On a tap, plans a route that starts at the current location and continues through the route
 * points held by RoutePlanController.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

class RouteAddListener implements View.OnClickListener {
	final MapControlPanel owner;

    RouteAddListener(MapControlPanel owner)
    {
        this.owner = owner;
    }


    @Override
    @SuppressWarnings("unchecked")
	public void onClick(View v)
    {
        ArrayList routePoints = RoutePlanController.getInstance().getRoutePoints();
        int viaPointCount = routePoints.size();
        // Only 1 to 4 stored points are accepted; with none or more than four the tap does
        // nothing, and it also does nothing if the current location is invalid.
        if(viaPointCount >= 1 && viaPointCount <= 4)
        {
            GeoPoint startPoint = RouteParams.getInstance().getCurrentPoint();
            if(startPoint.isValid())//过滤无效数据
            {
                RouteSegment start = new RouteSegment(startPoint, 1, null, null);
                ArrayList<RouteSegment> segments = new ArrayList<RouteSegment>();
                segments.add(start);
                // The start segment stays first and null or invalid stored points are skipped, so
                // three stored points with one null give a list of the start plus two segments.
                for(int i = 0; i < routePoints.size(); i ++)
                {
                    RouteSegment route = (RouteSegment) routePoints.get(i);
                    if(route == null)
                    {
                        continue;
                    }
                    if(route.isValid())//过滤无效数据
                    {
                        segments.add(route);
                    }
                }
                RoutePlanController.getInstance().planRouteWithCheck(segments, 3);

            }
        }
    }
}
