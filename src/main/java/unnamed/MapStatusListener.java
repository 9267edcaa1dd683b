/*
 * Callback interface in which every method takes the engine's android.os.Message. The assist,
 * enlarge and vector-expand views each have show, update and hide calls, the raster view has
 * update and hide, and expand has only show.
 */
package unnamed;

import android.os.Message;

/**
 * Guidance data of the engine: distances, assist icons, junction views, road names.
 */
public interface MapStatusListener {
    void handleRemainDistUpdate(Message msg);

    void handleAssistShow(Message msg);

    void handleAssistUpdate(Message msg);

    void handleAssistHide(Message msg);

    void onSimpleGuideUpdate(Message msg);

    void onEnlargeShow(Message msg);

    void onEnlargeUpdate(Message msg);

    void onEnlargeHide(Message msg);

    void onExpandShow(Message msg);

    void onRasterUpdate(Message msg);

    void onRasterHide(Message msg);

    void onVectorExpandShow(Message msg);

    void onVectorExpandUpdate(Message msg);

    void onVectorExpandHide(Message msg);

    void onRoadNameUpdate(Message msg);

    void onHudUpdate(Message msg);

    void onStubMessage(Message msg);
}
