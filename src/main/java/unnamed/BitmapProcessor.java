package unnamed;

import android.graphics.Bitmap;

/**
 * 图片处理器接口
 */
public interface BitmapProcessor {
    /**
     * 处理图片，并返回处理后的图片。
     *
     * @param bitmap 要处理的图片
     * @return 处理后的图片
     */
    Bitmap process(Bitmap bitmap);
}
