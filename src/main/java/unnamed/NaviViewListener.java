package unnamed;

import android.os.Bundle;

/**
 * 导航View(即算路的等待UI)的监听
 * 
 */
public interface NaviViewListener {

    /**
     * 导航开始时的回调
     * 
     * @param extras Bundle数据集合，包含起终点坐标和名称、算路方式、定位方式等参数
     */
    public abstract void onNaviStart(Bundle extras);

    /**
     * 导航结束的回调
     */
    public abstract void onNaviStop();

}
