/*
 * Exercises the screen that lists video files from a folder named after the app on external
 * storage; setUp grants write permission. Tests create empty files with chosen modification times
 * through video and open the screen with openStudio. They then compare file names in the
 * fragment's arrayVideo against the grid, the player and the delete dialog. One test revokes the
 * permission to check how often it is requested.
 */
package com.solvavia.freemovieapp.livecricketsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.ActivityDownload;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.ActivityMyPlayer;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketFrgment.FrrDownloadShortVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J11: My Studio lists, plays and deletes the videos saved on the device. */
@RunWith(RobolectricTestRunner.class)
public class StudioTest {
    File folder;

    @Before
    public void setUp() {
        // Granted before any screen is built, so the studio reads the folder instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The folder the screen reads: external storage plus the app_name string.
        folder = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    /**
     * Creates an empty file whose modification time the listing sorts on. mkdirs comes first
     * because the folder does not exist in a fresh run. The asserts fail if the name is taken or
     * the time cannot be set.
     */
    File video(String name, long modified) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        assertTrue(file.createNewFile());
        assertTrue(file.setLastModified(modified));
        return file;
    }

    static FrrDownloadShortVideo openStudio() {
        ActivityDownload activity = Robolectric.buildActivity(ActivityDownload.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The studio fragment sits in the activity's flHomeq container; idling first lets the file
        // scan finish.
        return (FrrDownloadShortVideo) activity.getSupportFragmentManager().findFragmentById(R.id.flHomeq);
    }

    static List<String> names(List<File> files) {
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        return names;
    }

    @Test
    public void listsTheSavedVideosNewestFirstAndPlaysTheTappedOne() throws Exception {
        // Times are chosen so the newest-first order b, c, d, a differs from name order.
        video("a.mp4", 1_000_000L);
        File newest = video("b.mp4", 3_000_000L);
        File middle = video("c.mp4", 2_000_000L);
        video("d.mp4", 1_500_000L);
        FrrDownloadShortVideo studio = openStudio();

        assertEquals(Arrays.asList("b.mp4", "c.mp4", "d.mp4", "a.mp4"), names(studio.arrayVideo));
        RecyclerView grid = studio.getView().findViewById(R.id.rvVideo);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Position 1 is c.mp4, the second newest, whose absolute path must reach the player's
        // video view.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        ActivityMyPlayer player = Feed.follow(studio.getActivity(), ActivityMyPlayer.class);
        assertEquals(middle.getAbsolutePath(), shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoPath());
        // Opening a video must leave the other files on disk.
        assertTrue(newest.exists());
    }

    /**
     * Taps the delete icon of the row, checks the confirmation text, answers with the button and
     * idles so the removal finishes.
     */
    static void delete(RecyclerView grid, int row, int answer) {
        grid.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivDelete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("are you sure you want to delete ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(answer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteRemovesFileAndRowOnlyOnYes() throws Exception {
        File newest = video("new.mp4", 2_000_000L);
        File oldest = video("old.mp4", 1_000_000L);
        FrrDownloadShortVideo studio = openStudio();
        RecyclerView grid = studio.getView().findViewById(R.id.rvVideo);

        // No keeps both the file and the row.
        delete(grid, 0, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(newest.exists());
        assertEquals(2, grid.getAdapter().getItemCount());

        // Yes on row 0 deletes the newest file from disk, from arrayVideo and from the adapter.
        delete(grid, 0, DialogInterface.BUTTON_POSITIVE);
        assertFalse(newest.exists());
        assertTrue(oldest.exists());
        assertEquals(Arrays.asList("old.mp4"), names(studio.arrayVideo));
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void aDeniedPermissionIsAskedForOnlyOnce() {
        // With the permission denied, the screen requests it when created.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<ActivityDownload> studio = Robolectric.buildActivity(ActivityDownload.class).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(studio.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);

        studio.pause().resume();
        // assertSame proves resuming did not issue a second request.
        assertSame(asked, shadowOf(studio.get()).getLastRequestedPermission());
    }

    @Test
    public void withoutTheFolderTheErrorShows() {
        // No video is created, so the folder never exists and the error view shows.
        FrrDownloadShortVideo studio = openStudio();

        assertFalse(folder.exists());
        assertEquals(View.VISIBLE, studio.getView().findViewById(R.id.tvError).getVisibility());
    }
}
