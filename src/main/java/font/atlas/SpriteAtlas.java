/*
 * Builds a texture atlas from a parsed AtlasDescriptor, turning each page entry into an AtlasPage
 * backed by a decoded Bitmap and each item into an AtlasRegion. The static factories differ only
 * in where the descriptor and page images come from: app assets, a local file, or a URL downloaded
 * into a cache directory. Each factory parses the descriptor first, then passes the constructor a
 * BitmapLoader that resolves page paths against its own source. Every failure is rethrown as a
 * RuntimeException.
 */
package font.atlas;

import media.font.model.atlas.download.FileDownloader;
import media.gfx.core.files.StreamSource;
import media.gfx.core.graphics.atlas.AtlasDescriptor;
import media.gfx.core.graphics.atlas.AtlasRegion;
import media.gfx.core.util.ItemList;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;

public class SpriteAtlas {
    public final ItemList<AtlasPage> pages = new ItemList<>();
    public final ItemList<AtlasRegion> regions = new ItemList<>();

    /**
     * Pages must be loaded before regions, because each item reaches its page through entry.page,
     * which only the first loop assigns; reversing the loops would hand AtlasRegion a null page.
     */
    public SpriteAtlas(AtlasDescriptor descriptor, BitmapLoader bitmapLoader) {
        for (AtlasDescriptor.AtlasEntry entry : descriptor.entries()) {
            Bitmap bitmap = bitmapLoader.load(entry.pageFile.path());
            AtlasPage page = new AtlasPage(bitmap);
            entry.page = page;
            pages.add(page);
        }

        for (AtlasDescriptor.AtlasItem item : descriptor.regions()) {
            AtlasDescriptor.AtlasEntry entry = item.entry;
            // For rotated items, width and height are swapped so the region covers the area
            // actually packed in the page: a 20x40 sprite stored rotated occupies 40x20.
            AtlasRegion region = new AtlasRegion(entry.page,
                    item.x, item.y,
                    item.rotated ? item.height : item.width,
                    item.rotated ? item.width : item.height);
            int index = item.index;
            region.name = item.name;
            region.offsetX = item.offsetX;
            region.offsetY = item.offsetY;
            region.originalWidth = item.originalWidth;
            region.originalHeight = item.originalHeight;
            region.rotated = item.rotated;
            region.trimmed = item.trimmed;
            String[] names = item.names;
            int[][] values = item.pairs;
            // Flips vertically only, leaving the horizontal axis unchanged.
            if (item.flip) region.flip(false, true);
            regions.add(region);
        }
    }

    /**
     * Both the descriptor stream and the page images are read through the same AssetManager, so
     * page paths are treated as asset paths.
     */
    public static SpriteAtlas fromAssets(String path, Context context) {
        AtlasDescriptor descriptor = new AtlasDescriptor();
        final AssetManager assets = context.getAssets();
        try {
            descriptor.parse(new StreamSource() {
                @Override
                public InputStream open() {
                    try {
                        return assets.open(path);
                    } catch (IOException e) {
                        // StreamSource.open cannot throw the checked IOException, so it is wrapped
                        // unchecked.
                        throw new RuntimeException(e);
                    }
                }
            }, new StreamSource(path).getKey(), false);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
        return new SpriteAtlas(descriptor, relPath -> {
            // Asset paths must be relative, so a leading slash is stripped: "/fonts/a.png" becomes
            // "fonts/a.png".
            if (relPath.startsWith("/")) relPath = relPath.substring(1);
            try (InputStream inputStream = new BufferedInputStream(assets.open(relPath))) {
                return BitmapFactory.decodeStream(inputStream);
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        });
    }

    public static SpriteAtlas fromFile(File file) {
        final AtlasDescriptor atlasDescriptor;
        try {
            atlasDescriptor = parseFile(file);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new SpriteAtlas(atlasDescriptor, relPath -> {
            // The page path is used exactly as the descriptor gives it, not resolved against the
            // atlas file's directory.
            final File imgFile = new File(relPath);

            try (InputStream inputStream = new BufferedInputStream(openInputStream(imgFile))) {
                return BitmapFactory.decodeStream(inputStream);
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        });
    }

    public static AtlasDescriptor parseFile(File file) {
        AtlasDescriptor descriptor = new AtlasDescriptor();
        descriptor.parse(new StreamSource() {
            @Override
            public InputStream open() {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
        }, new StreamSource(file).getKey(), false);

        return descriptor;
    }

    /**
     * Downloads the atlas file into cachePath, then fetches each page image from the same
     * protocol, host and port.
     */
    public static SpriteAtlas fromUrl(URL url, File cachePath) {
        final File atlasFile = FileDownloader.download(url, cachePath);

        final AtlasDescriptor atlasDescriptor;
        try {
            atlasDescriptor = parseFile(atlasFile);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return new SpriteAtlas(atlasDescriptor, relPath -> {
            // Only the page's file name is kept and placed in the atlas URL's directory: atlas
            // path /fonts/main.atlas with page "img/p0.png" gives /fonts/p0.png. Any query string
            // of the atlas URL is not carried over.
            final String fileName = relPath.substring(relPath.lastIndexOf('/') + 1);
            final String path = url.getPath();
            relPath = path.substring(0, path.lastIndexOf('/') + 1) + fileName;

            final File imgFile;
            try {
                imgFile = FileDownloader.download(new URL(url.getProtocol(),
                        url.getHost(),
                        url.getPort(),
                        relPath), cachePath);
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }

            try (InputStream inputStream = new BufferedInputStream(openInputStream(imgFile))) {
                return BitmapFactory.decodeStream(inputStream);
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Files.newInputStream needs API level 26 (O); older devices fall back to FileInputStream.
     */
    public static InputStream openInputStream(File file) throws Exception {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Files.newInputStream(file.toPath());
        }
        return new FileInputStream(file);
    }

    /**
     * Linear scan that returns the first region with an equal name, or null when none matches.
     */
    public AtlasRegion findRegion(String name) {
        for (int i = 0, n = regions.size; i < n; i++)
            if (regions.get(i).name.equals(name)) return regions.get(i);
        return null;
    }

    /**
     * Maps a page path from the descriptor to a decoded Bitmap; the factories' loaders throw a
     * RuntimeException instead of returning on failure.
     */
    public interface BitmapLoader {
        Bitmap load(String relPath);
    }
}
