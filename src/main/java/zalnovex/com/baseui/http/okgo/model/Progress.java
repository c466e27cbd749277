/*
 * Download progress snapshot; fraction is computed once in the constructor, e.g. 2048 of 8192
 * bytes gives 0.25.
 */
package zalnovex.com.baseui.http.okgo.model;

import java.io.Serializable;

/**
 * 下载进度
 */
public class Progress implements Serializable {
    private static final long serialVersionUID = 6353658567594109891L;

    public long currentSize;    //已下载的大小
    public long totalSize;      //总大小,未知时为-1
    public float fraction;      //下载的进度,0-1

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        // Skipping an unknown or zero total avoids dividing by zero and leaves fraction at 0.
        if (totalSize > 0) fraction = currentSize * 1.0f / totalSize;
    }
}
