/*
 * Android Handler base that keeps a list of distinct int identifiers and requires subclasses to
 * supply an init step run during construction.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 标识唯一的Handler
 */
public abstract class UniqueIntHandler extends Handler {
    private ArrayList uniqueList = new ArrayList();

    /**
     * 构造方法
     */
    public UniqueIntHandler() {
        // init runs inside this constructor, before subclass field initializers, so subclass
        // fields still hold defaults there; uniqueList is already set.
        init();

    }

    /**
     * 数据初始化
     */
    public abstract void init();

    /**
     * 添加唯一标识
     * 
     * @param which 标识，已存在时不重复添加
     */
    public void addUniqueId(int which) {
        // Linear scan, so adding 5 twice leaves a single entry.
        boolean find = false;
        Iterator itor = uniqueList.iterator();
        while (itor.hasNext()) {
            Integer item = (Integer) itor.next();
            if (item.intValue() == which) {
                find = true;
                break;
            }
        }
        if (!find) {
            uniqueList.add(Integer.valueOf(which));
        }
    }

}
