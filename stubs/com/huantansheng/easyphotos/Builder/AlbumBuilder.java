/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves:
 * only the members this app calls. Opens the system picker (ACTION_GET_CONTENT) from a
 * headless fragment, copies the picked files into the app's cache and hands back their paths.
 */
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlbumBuilder {

    private static final String FRAGMENT_TAG = "com.huantansheng.easyphotos.AlbumBuilder";

    private final Activity activity;
    private final boolean showCamera;
    private final boolean compressed;
    private final ImageEngine imageEngine;
    private String fileProviderAuthority;
    private int count = 1;
    private boolean video;
    private final List<String> filterTypes = new ArrayList<>();
    private int videoMaxSecond = Integer.MAX_VALUE;
    private boolean puzzleMenu = true;
    private boolean cleanMenu = true;

    public AlbumBuilder(Activity activity, boolean showCamera, boolean compressed, ImageEngine imageEngine) {
        this.activity = activity;
        this.showCamera = showCamera;
        this.compressed = compressed;
        this.imageEngine = imageEngine;
    }

    /** Kept; the system picker takes no photos, so no file provider is used. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        fileProviderAuthority = authority;
        return this;
    }

    public AlbumBuilder setCount(int selectorMaxCount) {
        count = Math.max(1, selectorMaxCount);
        return this;
    }

    /** Videos are offered beside pictures. */
    public AlbumBuilder setVideo(boolean shouldShow) {
        video = shouldShow;
        return this;
    }

    /** Only these kinds ("image", "video") are offered. */
    public AlbumBuilder filter(String... types) {
        filterTypes.clear();
        filterTypes.addAll(Arrays.asList(types));
        return this;
    }

    /** Picked videos longer than this are left out. */
    public AlbumBuilder setVideoMaxSecond(int second) {
        videoMaxSecond = second;
        return this;
    }

    /** Kept; there is no puzzle screen. */
    public AlbumBuilder setPuzzleMenu(boolean shouldShow) {
        puzzleMenu = shouldShow;
        return this;
    }

    /** Kept; there is no clean-up entry. */
    public AlbumBuilder setCleanMenu(boolean shouldShow) {
        cleanMenu = shouldShow;
        return this;
    }

    public void start(SelectCallback callback) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            callback.onCancel();
            return;
        }
        PickFragment fragment = new PickFragment();
        fragment.builder = this;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    private Intent pickIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        boolean onlyVideo = filterTypes.contains("video") && !filterTypes.contains("image");
        if (onlyVideo) {
            intent.setType("video/*");
        } else if (video) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType("image/*");
        }
        if (count > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    private ArrayList<Photo> toPhotos(Context context, @Nullable Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<Photo> photos = new ArrayList<>();
        for (Uri uri : uris) {
            // The system picker does not enforce the maximum as the library's own album screen
            // does, so this stub accepts any number of picks and then silently drops every item
            // after the first count.
            if (photos.size() >= count) {
                break;
            }
            Photo photo = copyToCache(context, uri);
            if (photo != null && !tooLong(photo)) {
                photos.add(photo);
            }
        }
        return photos;
    }

    private boolean tooLong(Photo photo) {
        if (photo.type == null || !photo.type.startsWith("video") || videoMaxSecond == Integer.MAX_VALUE) {
            return false;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(photo.path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms != null && Long.parseLong(ms) > videoMaxSecond * 1000L;
        } catch (RuntimeException e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing to free.
            }
        }
    }

    private static Photo copyToCache(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            File file = new File(uri.getPath());
            return new Photo(file.getName(), uri, file.getAbsolutePath(), context.getContentResolver().getType(uri));
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // No name column; one is made below.
        }
        if (name == null || name.isEmpty()) {
            name = "pick_" + System.currentTimeMillis();
        }
        File dir = new File(context.getCacheDir(), "easyphotos");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, System.nanoTime() + "_" + name.replace('/', '_'));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            return null;
        }
        return new Photo(name, uri, target.getAbsolutePath(), resolver.getType(uri));
    }

    /** Starts the picker and reports its result once; then removes itself. */
    public static class PickFragment extends Fragment {
        private static final int REQUEST_PICK = 0x3e11;

        AlbumBuilder builder;
        SelectCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) {
                // Recreated by the system without its builder: nothing to report to.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            try {
                startActivityForResult(builder.pickIntent(), REQUEST_PICK);
            } catch (android.content.ActivityNotFoundException e) {
                finish(null);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_PICK) {
                finish(resultCode == Activity.RESULT_OK ? builder.toPhotos(requireContext(), data) : null);
            }
        }

        private void finish(@Nullable ArrayList<Photo> photos) {
            SelectCallback target = callback;
            callback = null;
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (target == null) {
                return;
            }
            if (photos == null || photos.isEmpty()) {
                target.onCancel();
            } else {
                // This stub always passes false for isOriginal. The library instead reports
                // whether the user ticked its original-picture option.
                target.onResult(photos, false);
            }
        }
    }
}
