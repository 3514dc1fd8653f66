/* Stand-in for the game's native library cocos2dcpp (the cocos2d-x game itself is not part of
 * this project): each native callback of cn.zaltelor.game.interaction prints its name and
 * arguments on Java's System.out. */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *text)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
    jobject out = (*env)->GetStaticObjectField(env, system, outField);
    jclass stream = (*env)->GetObjectClass(env, out);
    jmethodID println = (*env)->GetMethodID(env, stream, "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, text));
}

static void sayInts(JNIEnv *env, const char *name, int count, jint a, jint b, jint c)
{
    char text[128];
    if (count == 0)
        snprintf(text, sizeof text, "%s", name);
    else if (count == 1)
        snprintf(text, sizeof text, "%s %d", name, a);
    else if (count == 2)
        snprintf(text, sizeof text, "%s %d %d", name, a, b);
    else
        snprintf(text, sizeof text, "%s %d %d %d", name, a, b, c);
    say(env, text);
}

#define CALLBACK(name) JNIEXPORT void JNICALL Java_cn_zaltelor_game_interaction_##name

CALLBACK(returnStartPauseBtn)(JNIEnv *env, jclass cls) { sayInts(env, "returnStartPauseBtn", 0, 0, 0, 0); }
CALLBACK(returnPayResult)(JNIEnv *env, jclass cls, jint payCode, jint result, jint count) { sayInts(env, "returnPayResult", 3, payCode, result, count); }
CALLBACK(returnAwardPayResult)(JNIEnv *env, jclass cls, jint payCode, jint result, jint count) { sayInts(env, "returnAwardPayResult", 3, payCode, result, count); }
CALLBACK(returnValue)(JNIEnv *env, jclass cls, jint type, jint value) { sayInts(env, "returnValue", 2, type, value, 0); }
CALLBACK(returnSubmitValueStatus)(JNIEnv *env, jclass cls, jint type) { sayInts(env, "returnSubmitValueStatus", 1, type, 0, 0); }
CALLBACK(returnMoneyHandle)(JNIEnv *env, jclass cls) { sayInts(env, "returnMoneyHandle", 0, 0, 0, 0); }
CALLBACK(returnShowErrorTip)(JNIEnv *env, jclass cls, jint code, jint contentId) { sayInts(env, "returnShowErrorTip", 2, code, contentId, 0); }
CALLBACK(returnIsPromotion)(JNIEnv *env, jclass cls) { sayInts(env, "returnIsPromotion", 0, 0, 0, 0); }
CALLBACK(returnIsShowPromotionBtn)(JNIEnv *env, jclass cls, jint isShow) { sayInts(env, "returnIsShowPromotionBtn", 1, isShow, 0, 0); }
CALLBACK(returnSubmitOldValueStatus)(JNIEnv *env, jclass cls, jint type) { sayInts(env, "returnSubmitOldValueStatus", 1, type, 0, 0); }

CALLBACK(returnUserId)(JNIEnv *env, jclass cls, jstring userId)
{
    char text[256];
    const char *id = (*env)->GetStringUTFChars(env, userId, NULL);
    snprintf(text, sizeof text, "returnUserId %s", id);
    (*env)->ReleaseStringUTFChars(env, userId, id);
    say(env, text);
}
