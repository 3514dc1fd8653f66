/* Stand-in for the game's native library cocos2dcpp (the cocos2d-x game itself is not part of
 * this project): each native callback of cn.zaltelor.game.interaction prints its name and
 * arguments on Java's System.out. */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *format, ...)
{
    char text[256];
    va_list args;
    va_start(args, format);
    vsnprintf(text, sizeof text, format, args);
    va_end(args);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
    jobject out = (*env)->GetStaticObjectField(env, system, outField);
    jclass stream = (*env)->GetObjectClass(env, out);
    jmethodID println = (*env)->GetMethodID(env, stream, "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, text));
}

#define CALLBACK(name) JNIEXPORT void JNICALL Java_cn_zaltelor_game_interaction_##name

CALLBACK(returnStartPauseBtn)(JNIEnv *env, jclass cls) { say(env, "returnStartPauseBtn"); }
CALLBACK(returnPayResult)(JNIEnv *env, jclass cls, jint payCode, jint result, jint count) { say(env, "returnPayResult %d %d %d", payCode, result, count); }
CALLBACK(returnAwardPayResult)(JNIEnv *env, jclass cls, jint payCode, jint result, jint count) { say(env, "returnAwardPayResult %d %d %d", payCode, result, count); }
CALLBACK(returnValue)(JNIEnv *env, jclass cls, jint type, jint value) { say(env, "returnValue %d %d", type, value); }
CALLBACK(returnSubmitValueStatus)(JNIEnv *env, jclass cls, jint type) { say(env, "returnSubmitValueStatus %d", type); }
CALLBACK(returnMoneyHandle)(JNIEnv *env, jclass cls) { say(env, "returnMoneyHandle"); }
CALLBACK(returnShowErrorTip)(JNIEnv *env, jclass cls, jint code, jint contentId) { say(env, "returnShowErrorTip %d %d", code, contentId); }
CALLBACK(returnIsPromotion)(JNIEnv *env, jclass cls) { say(env, "returnIsPromotion"); }
CALLBACK(returnIsShowPromotionBtn)(JNIEnv *env, jclass cls, jint isShow) { say(env, "returnIsShowPromotionBtn %d", isShow); }
CALLBACK(returnSubmitOldValueStatus)(JNIEnv *env, jclass cls, jint type) { say(env, "returnSubmitOldValueStatus %d", type); }

CALLBACK(returnUserId)(JNIEnv *env, jclass cls, jstring userId)
{
    const char *id = (*env)->GetStringUTFChars(env, userId, NULL);
    say(env, "returnUserId %s", id);
    (*env)->ReleaseStringUTFChars(env, userId, id);
}
