#include <jni.h>

/* Every address is built from FEED_URL, the build's one feed setting (pom.xml: feed.url). */
#ifndef FEED_URL
#define FEED_URL "http://127.0.0.1:8765/"
#endif

#define FEED(cls, name, path) \
    JNIEXPORT jstring JNICALL Java_com_solvavia_freemovieapp_livecricketsports_##cls##_##name( \
            JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, FEED_URL path); }

FEED(LiveCricketFrgment_Cricket_LiveScoreFragment, CuurentMatch, "matches.json")
FEED(LiveCricketFrgment_Cricket_LiveScoreFragment, ImageUrl, "img/")
FEED(LiveCricketFrgment_Cricket_CricketFragment, PredictionsData, "predictions.json")
FEED(LiveCricketFrgment_Cricket_AllAboutFragment, AboutUrl, "match/")
FEED(LiveCricketFrgment_Cricket_ScorecardFragment, ScoreBoard, "match/")
FEED(LiveCricketFrgment_Cricket_SquadFragment, TeamInfo, "series/")
FEED(ApplicationAD_Utils, FaceUrl, "faces/")
FEED(LiveCricketFrgment_FrgPopularShortVideo, VideoUrl, "videos/")
