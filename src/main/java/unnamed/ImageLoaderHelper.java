package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.polestar.core.base.AppContextHolder;
import com.polestar.core.base.common.storage.StoragePaths;
import com.polestar.core.base.utils.FileUtils;
import com.obraren.game.commongamenew.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片加载工具类
 */
public class ImageLoaderHelper {
    private static final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    private static boolean hasRequiredPermissions() {
        long time = System.currentTimeMillis();
        boolean result = ContextCompat.checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;

        long diff = System.currentTimeMillis() - time;
        if (diff > 1685447172024L){
            System.out.println(diff + "");
        }
        return result;
    }

    public static DisplayImageOptions getDisplayOptions() {
        long time = System.currentTimeMillis();
        DisplayImageOptions result = displayOptions;
        long diff = System.currentTimeMillis() - time;
        if (diff > 1685447172024L){
            System.out.println(diff + "");
        }
        return result;
    }

    public static void init(Context context) {
        long time = System.currentTimeMillis();
        String cacheDir = StoragePaths.IMAGE_CACHE_DIR;
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
                .diskCache(new UnlimitedDiskCache(new File(cacheDir),
                        null, new HashCodeFileNameGenerator() {
                    @Override
                    public String generate(String imageUri) {
                        long time = System.currentTimeMillis();
                        String result;
                        if (imageUri == null || TextUtils.isEmpty(imageUri)) {
                            result = StringDecoder.decode("");
                            long diff = System.currentTimeMillis() - time;
                            if (diff > 1685447172024L){
                                System.out.println(diff + "");
                            }
                            return result;
                        }
                        final String lastPathSegment = Uri.parse(imageUri).getLastPathSegment();
                        if (lastPathSegment != null) {
                            final String md5Segment = FileUtils.md5(lastPathSegment);
                            if (md5Segment != null && !md5Segment.equals(lastPathSegment)) {
                                result = super.generate(imageUri) + StringDecoder.decode("") + lastPathSegment;
                                long diff = System.currentTimeMillis() - time;
                                if (diff > 1685447172024L){
                                    System.out.println(diff + "");
                                }
                                return result;
                            }
                        }
                        result = super.generate(imageUri) + StringDecoder.decode("");
                        long diff = System.currentTimeMillis() - time;
                        if (diff > 1685447172024L){
                            System.out.println(diff + "");
                        }
                        return result;
                    }
                })).imageDownloader(new BaseImageDownloader(context) {
            @Override
            protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                long time = System.currentTimeMillis();
                InputStream inputStream = null;
                try {
                    inputStream = super.getStreamFromNetwork(imageUri, extra);
                } catch (IOException e) {
                    long diff = System.currentTimeMillis() - time;
                    if (diff > 1685447172024L){
                        System.out.println(diff + "");
                    }
                    return null;
                }
                long diff = System.currentTimeMillis() - time;
                if (diff > 1685447172024L){
                    System.out.println(diff + "");
                }
                return inputStream;
            }
        }).build());

        FileUtils.prepareDirectory(cacheDir);


        long diff = System.currentTimeMillis() - time;
        if (diff > 1685447172024L){
            System.out.println(diff + "");
        }
    }


}
