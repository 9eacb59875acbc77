/* Stand-in for libelianjni.so, the Wi-Fi smart-config library behind ElianNative. There is no
 * camera to hear it here: the calls succeed, and when ELIAN_STUB_LOG names a file each call is
 * appended to it as "init|start|stop" with its arguments. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static void logline(JNIEnv *env, const char *what, jstring a, jstring b, int flag) {
    const char *path = getenv("ELIAN_STUB_LOG");
    if (!path) return;
    FILE *f = fopen(path, "a");
    if (!f) return;
    const char *sa = a ? (*env)->GetStringUTFChars(env, a, 0) : "";
    const char *sb = b ? (*env)->GetStringUTFChars(env, b, 0) : "";
    fprintf(f, "%s %s %s %d\n", what, sa, sb, flag);
    if (a) (*env)->ReleaseStringUTFChars(env, a, sa);
    if (b) (*env)->ReleaseStringUTFChars(env, b, sb);
    fclose(f);
}

#define FN(name) Java_com_obdenix_android_surfingeyes_ElianNative_##name


JNIEXPORT jint JNICALL FN(InitSmartConnection)(JNIEnv *env, jobject o, jstring key, jint timeout, jint mode) {
    logline(env, "init", key, 0, mode);
    return 0;
}

JNIEXPORT jint JNICALL FN(StartSmartConnection)(JNIEnv *env, jobject o, jstring ssid, jstring pwd, jstring vendor, jbyte flag) {
    logline(env, "start", ssid, pwd, flag);
    return 0;
}

JNIEXPORT jint JNICALL FN(StopSmartConnection)(JNIEnv *env, jobject o) {
    logline(env, "stop", 0, 0, 0);
    return 0;
}
