/* Stand-in for the game's native library libcocos2dcpp.so: the C++ game is not rebuilt here.
 * It holds the game's side of the native methods that the Java code calls, and each reports
 * itself through android.util.Log under the tag "cocos2dcpp", the way the game would react. */
#include <jni.h>
#include <stdio.h>

static void log_info(JNIEnv *env, const char *message) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    jstring tag = (*env)->NewStringUTF(env, "cocos2dcpp");
    jstring text = (*env)->NewStringUTF(env, message);
    (*env)->CallStaticIntMethod(env, log, i, tag, text);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_savePay(JNIEnv *env, jclass cls) {
    log_info(env, "savePay");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_showAlert(JNIEnv *env, jclass cls, jstring message) {
    const char *text = (*env)->GetStringUTFChars(env, message, NULL);
    char line[1024];
    snprintf(line, sizeof line, "showAlert: %s", text);
    (*env)->ReleaseStringUTFChars(env, message, text);
    log_info(env, line);
}
