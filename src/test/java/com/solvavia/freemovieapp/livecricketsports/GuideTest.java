/*
 * Runs ActivityGuideList and ActivityGuideView under Robolectric and follows the speech engine
 * through ShadowTextToSpeech. openGuide taps a card in the six-item list and builds the view
 * screen from the intent that tap started. The tests check the title and text shown, that the
 * voice button switches between Voice and Stop, that back shuts the engine down, and that a
 * finished utterance reported from another thread turns the button back.
 */
package com.solvavia.freemovieapp.livecricketsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.UtteranceProgressListener;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.ActivityGuideList;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.ActivityGuideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.concurrent.atomic.AtomicReference;

/** J9: the guide list and the guide read aloud. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    static ActivityGuideView openGuide(int position) {
        ActivityGuideList list = Robolectric.buildActivity(ActivityGuideList.class).setup().get();
        RecyclerView guides = list.findViewById(R.id.rvGuide);
        // The list must hold exactly six guides, and the chosen position must be laid out on
        // screen for findViewHolderForAdapterPosition to find it.
        assertEquals(6, guides.getAdapter().getItemCount());
        guides.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cvMain).performClick();
        return Feed.follow(list, ActivityGuideView.class);
    }

    @Test
    public void aTitleOpensItsTextAndVoiceReadsIt() {
        ActivityGuideView guide = openGuide(3);

        assertEquals("What Makes Live Cricket", ((TextView) guide.findViewById(R.id.tvTitle)).getText().toString());
        // guideTexts on the opened activity supplies the expected text, so the index tapped in the
        // list must reach the same entry through the intent.
        assertEquals(guide.guideTexts[3], ((TextView) guide.findViewById(R.id.tvGuide)).getText().toString());
        guide.findViewById(R.id.btnVoice).performClick();
        assertEquals(guide.guideTexts[3], shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        guide.findViewById(R.id.ivBack).performClick();
        // Back must shut the engine down as well as finish the screen, so no speech outlives it.
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void voiceTurnsToStopAndStopStopsTheReading() {
        ActivityGuideView guide = openGuide(0);
        Button voice = guide.findViewById(R.id.btnVoice);
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());

        voice.performClick();
        assertEquals("Stop", voice.getText().toString());
        assertFalse(speech.isStopped());
        voice.performClick();
        assertEquals("Voice", voice.getText().toString());
        assertTrue(speech.isStopped());
    }

    @Test
    public void voiceStillReadsAfterComingBackAndTheEndOfAReadingTurnsItBack() throws Exception {
        // Built straight from an intent carrying position 2 and a title, then paused and resumed,
        // to check the engine still speaks after the screen comes back.
        ActivityGuideView guide = Robolectric.buildActivity(ActivityGuideView.class,
                new Intent().putExtra("position", 2).putExtra("title", "Is It Legal")).setup().pause().resume().get();
        Button voice = guide.findViewById(R.id.btnVoice);
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());

        voice.performClick();
        assertFalse(speech.isShutdown());
        assertEquals(guide.guideTexts[2], speech.getLastSpokenText());
        assertEquals("Stop", voice.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        UtteranceProgressListener listener = speech.getUtteranceProgressListener();
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        // onDone is called from a separate thread, as a speech engine reports progress off the
        // main thread; any throwable is captured so a failure there fails this test instead of
        // dying with the thread.
        Thread engine = new Thread(() -> {
            try {
                listener.onDone("");
            } catch (Throwable t) {
                thrown.set(t);
            }
        });
        engine.start();
        engine.join();
        // Idling after the join runs whatever the listener posted to the main thread, after which
        // the button must read Voice again.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(thrown.get());
        assertEquals("Voice", voice.getText().toString());
    }
}
