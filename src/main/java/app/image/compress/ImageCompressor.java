/*
 * Holds image compression settings (output bounds, format, quality and output directory), changed
 * through chained setters, and passes them to ImageCompressorEngine.compressImage along with the
 * source file and an output path. The fields are read at call time, so setter changes apply to
 * every later compress call.
 */
package app.image.compress;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

/**
 * 通过Builder模式来构建一个ImageCompressor对象，然后进行压缩处理
 */
public class ImageCompressor {
	public String directory;
	public int maxWidth = 612, // 默认宽
			maxHeight = 816, // 默认高
			quality = 80; // 图片质量 0-100
	public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG; // 默认压缩格式JPEG


    public ImageCompressor(Context context) {
        // By default, output goes to an images folder inside the app cache directory.
        this.directory = context.getCacheDir().getPath() + File.separator + "images";
    }

    /**
     * 压缩单张图片文件
     */
    public File compress(final File imageFile) throws IOException {
		// The output keeps the source's file name, so photo.jpg is written as photo.jpg under
		// directory.
		return compressTo(imageFile, imageFile.getName());
	}

	public File compressTo(final File imageFile, String targetFileName) throws IOException {
		final int width = this.maxWidth;
		final int height = this.maxHeight;
		final Bitmap.CompressFormat compressFormat = this.format;
		final int quality = this.quality;
		// For example, directory /cache/images and name a.jpg give /cache/images/a.jpg.
		final String outputPath = this.directory + File.separator + targetFileName;
		return ImageCompressorEngine.compressImage(imageFile, width, height, compressFormat, quality, outputPath);
    }

    /**
     * 以下为Builder方法，每次调用都返回自身
     */
    public ImageCompressor setFormat(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    public ImageCompressor setDirectory(String path) {
        this.directory = path;
        return this;
    }

	public ImageCompressor setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
		return this;
	}

	public ImageCompressor setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
		return this;
	}

    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }
}
