/*
 * Displays one guide text chosen by an int extra, under a title taken from a string extra, and can
 * read it aloud through a TextToSpeech engine created in onCreate. The voice button's own label
 * holds the play state: "Voice" starts a reading and changes the label to "Stop", "Stop" halts the
 * engine and changes it back, and the utterance listener restores "Voice" when a reading ends or
 * fails. A progress dialog covers the wait between the speak request and the first audio. Two
 * cards hand this activity to the AppnextAds singleton, and the back icon goes through
 * onBackPressed, so speech is released the same way as with the system back key.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvavia.freemovieapp.livecricketsports.ApplicationAD.AppnextAds;
import com.solvavia.freemovieapp.livecricketsports.R;

import java.util.HashMap;
import java.util.Locale;

/**
 * Shows one guide text chosen by the launching intent and can read it aloud with TextToSpeech. The
 * speech engine is stopped when the screen pauses, and stopped and released when it goes back or is
 * destroyed.
 */
public class ActivityGuideView extends AppCompatActivity {
    /**
     * Created in onCreate and shared by the button handler and the lifecycle methods; it is ready
     * only after onInit runs, and once shutdown is called it cannot be used again.
     */
    TextToSpeech textToSpeech;
    /**
     * A new dialog is stored here on each play tap, and the utterance callbacks dismiss whichever
     * instance the field holds at that moment.
     */
    ProgressDialog progressDialog;
    // Guide texts, indexed by the "position" extra
    public String[] guideTexts = {"The How to Play App of Live Cricket offers a brief about the playing pattern of the platform. To become a champion, mastering the skill is required. This page covers everything from creating a team to winning a contest. Learn more to become a champion.","Two sports enthusiastic Mr. Arun Mehta (COO) and Mr. Rohan Kapoor (CEO) founded Live Cricket in 2016 with vision to make e-sports online & also give the chance to win money by playing fantasy games online.\n\nCompany Headquarter are Registered in Jaipur & their tag lines are “Yeh Khel Hai Junoon Ka” .\n\nLive Cricket Gaining it’s name after IPL T20 series and They are becoming Title sponsors of India Tour of West Indies 2019 .Live Cricket also title sponsors of Pro Volleyball League, and Karnataka Premier League (KPL) for two years. It has also been associated with the Bangladesh Premier League (BPL) as the Broadcast Co-Presenting Sponsor.\n\n\nSo You see with 15+ Million users they are becoming mazr Fantasy players in India that’s why we decided to share all A-Z information of Live Cricket app .\n\nWhen You finished the article you will Get Rs 100 Cash bonus with Myteam11 refer code & Learned how to play and win Big money in your favorite fantasy sports app.",
            "This is very Controversial topic previously which arise this question in every one mind because their are silver line between betting apps & Live Cricket apps.\n\nSupreme Court of India said all Fantasy sports app like Live Cricket,Live Cricket is comes under game of skills so it is exempt from gambling. The Court held that the Live Cricket is a legitimate business activity protected under Article 19(1)(g) of the Constitution of India.\n\nSo It is clear Live Cricket legal in India and You can participate in Fantasy Games offered by myteam11 .\n\nBut some states make their own laws about it so Tamilnadu and few other states not allowed participation in fantasy app so when you living in these states myteam11 not allow to play on their platform.",
            "* Regular & Safe Mode\n* Rs 100 Cash Bonus\n* Daily Scratch Cards\n* Surprise Bonus.\n* Grand Leagues.\n* Winner leader board.\n* Refer & Earn.\n* Instant Redemption.\n* Special Coupon & Cashback codes.",
            "The working of Live Cricket fantasy app is siLive Crickete & straight forward .Once you Registered with basic details you are awarded with Rs 100 Live Cricket Bonus Cash .\n\nFrom this bonus cash you can welcome to try myteam11 paid leagues.\n\nBasically in Myteam11 app you have to create your fantasy team by using gaming skills . In cricket & Football you have to choose eleven players from both team.\n\nHere you have to choose team very carefully because in fantasy sports points system was introduced so for every action in ground you will awarded points like for single run you get one point for wicket you will get 10 points.\n\nFrom Point system you will get points according to players & team performance and when match is over Leader board will updated with all the points .\n\nWho ever team score maximum number of points that team & players are winner and according to prize distribution list you will be winner and get your Prize in your Live Cricket wallet.\n\nFrom your wallet you can update your PAN Card & Bank details to claim your winning Instantly or threw NEFT which proceed in 3 to 5 days.",
            "To start with myteam11 You have to download Live Cricket APK :[ Download MPL Apk]\n(Myteam11 not available on Play store so direct from here)\nAllow Installation after downloading myteam11 app .\nYou will see welcome screen with Login In & social login Button.\n\nIf you are new click on Sign Up button or click on Social button to direct signup .\nNow on Sign up screen you See option I have Refer code click on it.\nNow enter email Id ,Password & In refer code Code Put : EBONUS100\n\nClick on sign up to Proceed .\nNow verify your account with Mobile number OTP Verification .\n\nOn next Create your team name ,your full name & choose state and proceed Let’s Play button.\n\nBingo ! You have completed basic steps & Your account is ready for use.\nAlso Rs 100 playing Bonus cash added in myteam11 wallet section,\nWhat is Regular & Safe Mode in Live Cricket App:\nLive Cricket App concept is very unique and different .They have two modes of game play First one is Regular & Second One is Safe mode.\n\n\nMyteam11 playing mode\nWhenever you are going to participate any league you have to first choose mode in which you wana play both mode has own advantages & disadvantages.\n\nIn Regular mode You can create team until 30 min before of match start or you can say before toss .This mode is created for pure randomization of creating team . The whole purpose of this mode is create team and join contest before final playing 11 will live.\n\nIn safe mode you can create team with playing 11 final team which are going to play in match until game start .So in this mode you will choose only those players which are going to play .So winning chances will Increase.",
            "Myteam11 giving you chance to win more with Refer earn offer .In this offer you will Get Rs 100 myteam11 bonus cash for inviting your friends & family members on platform .\n\n\nLive Cricket refer code\nTo Refer your friend go to left side user icon and slide it You will see REFER & EARN tab clcik on it.Here you see Invite button click on it you will see your Refer code .\n\nTo directly Invite on Myteam 11 platform use Invite Friend Now button and share it via different apps.\n\nAs your friend Install and create account on app you will Get Rs 50 bonus cash and rest Bonus cash when they verify their PAN Card."};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_display);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvGuide = findViewById(R.id.tvGuide);
        Button btnVoice = findViewById(R.id.btnVoice);

        // Defaults to 0 when the extra is missing. The value must lie in 0..6 to index guideTexts;
        // anything else throws ArrayIndexOutOfBoundsException when the text is looked up.
        int position = getIntent().getIntExtra("position", 0);
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvGuide.setText(guideTexts[position]);
        // The engine starts up in the background and onInit runs later; US English is selected
        // only when the status is not ERROR, so an engine that failed to start keeps its default
        // language.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.US);
                }}

        });
        // Both cards only pass this activity to the AppnextAds singleton, and what opens is
        // decided there.
        findViewById(R.id.cvQuiz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppnextAds.getInstance().openPortal(ActivityGuideView.this);

            }
        });

        findViewById(R.id.cvPlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppnextAds.getInstance().openPortalGameZoop(ActivityGuideView.this);

            }
        });

        btnVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is the only record of whether a reading is running. Example: the first
                // tap sees "Voice", takes the else branch, speaks and sets "Stop"; the second tap
                // sees "Stop", stops the engine and sets "Voice".
                if(btnVoice.getText().toString().equalsIgnoreCase("Stop")&&textToSpeech!=null){

                    btnVoice.setText("Voice");
                    textToSpeech.stop();
                }else {
                    // The dialog stays up until onStart, onDone or onError dismisses it, so it
                    // covers the engine's start-up delay.
                    progressDialog = new ProgressDialog(ActivityGuideView.this);
                    progressDialog.setMessage("Please wait");
                    progressDialog.show();

                    // The listener is set again on every play tap, replacing the previous one, and
                    // it is set before speak so the callbacks for this utterance reach it.
                    textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String utteranceId) {
                            // Audio has begun, so the waiting dialog goes away; the label already
                            // reads "Stop".
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onDone(String utteranceId) {
                            // Both onDone and onError put the label back to "Voice", so the next
                            // tap starts a new reading instead of stopping. They run on the engine's
                            // thread, so the label is set on the main thread.
                            progressDialog.dismiss();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    btnVoice.setText("Voice");
                                }
                            });
                        }

                        @Override
                        public void onError(String utteranceId) {
                            progressDialog.dismiss();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    btnVoice.setText("Voice");
                                }
                            });

                        }
                    });
                    // The HashMap form of speak takes the utterance id from this params map, and
                    // the engine reports progress to the listener only for utterances that carry
                    // the id key.
                    HashMap<String, String> map = new HashMap<>();
                    map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
                    // QUEUE_FLUSH drops anything still queued or playing, so each tap reads the
                    // whole guide from the start instead of appending to an earlier reading. The
                    // spoken text is read back from the TextView, which holds the string chosen by
                    // position.
                    textToSpeech.speak(tvGuide.getText().toString(), TextToSpeech.QUEUE_FLUSH, map);
                    // Set right after the speak request, before onStart fires; onDone or onError
                    // later puts "Voice" back.
                    btnVoice.setText("Stop");
                }
            }
        });
        // Routing the back icon through onBackPressed keeps a single exit path that stops and
        // shuts down speech before leaving.
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Stops and shuts down the engine before the activity finishes; onDestroy then repeats the
        // same stop and shutdown.
        if (textToSpeech!=null){
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Covers exits that do not pass through onBackPressed; shutdown releases the engine's
        // connection to the speech service.
        if (textToSpeech!=null){
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Speech is stopped whenever the activity leaves the foreground, so reading does not go on
        // behind other screens. The engine stays for when the screen comes back.
        if (textToSpeech!=null){
            textToSpeech.stop();
        }
        super.onPause();
    }
}
