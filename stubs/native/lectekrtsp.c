/* Stand-in for liblectekrtsp.so, the RTSP player behind BasePlayerActivity. It decodes nothing.
 * nativePlayInitLoop is the event loop, run on the caller's thread until nativeExit: it reports
 * event 20 (ready) at once; after nativePlay it reports event 7 (stream up) and sends one frame
 * every 40 ms through showbitmapByJni, a bitmap of one solid colour that changes from frame to
 * frame. Recording writes the named file and reports 5 and 15; pause toggles and reports 24; PTZ
 * open reports 18 and each command 17. For the thumbnail calls a file that exists lasts 10 s, and
 * a grabbed frame is a 1x1 PNG. Paths may carry a "file:" prefix. */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>
#include <sys/time.h>

#define W 352
#define H 288
#define QMAX 64

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t wake = PTHREAD_COND_INITIALIZER;
static int queue[QMAX], qhead, qtail;
static int looping, playing, paused, recording;
static long flow;
static FILE *record;

static void post(int event) {
    pthread_mutex_lock(&lock);
    queue[qtail] = event;
    qtail = (qtail + 1) % QMAX;
    pthread_cond_signal(&wake);
    pthread_mutex_unlock(&lock);
}

static const char *strip(const char *path) {
    return strncmp(path, "file:", 5) == 0 ? path + 5 : path;
}

#define FN(name) Java_com_quavivex_android_play_BasePlayerActivity_##name

JNIEXPORT jint JNICALL FN(nativePlayInitLoop)(JNIEnv *env, jclass cls) {
    jclass owner = (jclass) (*env)->NewGlobalRef(env, cls);
    jmethodID listener = (*env)->GetStaticMethodID(env, owner, "listenerByJni", "(II)I");
    jmethodID show = (*env)->GetStaticMethodID(env, owner, "showbitmapByJni", "(I[IIIIIII)V");
    jintArray pixels = (jintArray) (*env)->NewGlobalRef(env, (*env)->NewIntArray(env, W * H));
    static jint buf[W * H];
    unsigned frame = 0;
    looping = 1;
    post(20);
    pthread_mutex_lock(&lock);
    while (looping) {
        if (qhead != qtail) {
            int event = queue[qhead];
            qhead = (qhead + 1) % QMAX;
            pthread_mutex_unlock(&lock);
            (*env)->CallStaticIntMethod(env, owner, listener, 0, event);
            if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionDescribe(env); (*env)->ExceptionClear(env); }
            pthread_mutex_lock(&lock);
            continue;
        }
        if (playing && !paused) {
            pthread_mutex_unlock(&lock);
            jint color = (jint) (0xff204060 + ((frame++ / 5 % 4) << 16));
            for (int i = 0; i < W * H; i++) buf[i] = color;
            (*env)->SetIntArrayRegion(env, pixels, 0, W * H, buf);
            (*env)->CallStaticVoidMethod(env, owner, show, 0, pixels, 0, W, 0, 0, W, H);
            if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionDescribe(env); (*env)->ExceptionClear(env); }
            pthread_mutex_lock(&lock);
            flow += W * H / 8;
            if (record) fwrite("frame", 1, 5, record);
        }
        struct timeval now;
        struct timespec until;
        gettimeofday(&now, NULL);
        long ns = now.tv_usec * 1000L + 40000000L;
        until.tv_sec = now.tv_sec + ns / 1000000000L;
        until.tv_nsec = ns % 1000000000L;
        if (looping && qhead == qtail) pthread_cond_timedwait(&wake, &lock, &until);
    }
    playing = 0;
    pthread_mutex_unlock(&lock);
    (*env)->DeleteGlobalRef(env, pixels);
    (*env)->DeleteGlobalRef(env, owner);
    return 0;
}

JNIEXPORT jint JNICALL FN(nativePlay)(JNIEnv *env, jclass cls, jint i, jstring url) {
    playing = 1;
    paused = 0;
    post(7);
    return 0;
}

JNIEXPORT jint JNICALL FN(nativeExit)(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    int was = looping;
    looping = 0;
    pthread_cond_signal(&wake);
    pthread_mutex_unlock(&lock);
    return was;
}

JNIEXPORT jint JNICALL FN(nativeStop)(JNIEnv *env, jclass cls, jint i) { playing = 0; return 0; }
JNIEXPORT void JNICALL FN(nativePause)(JNIEnv *env, jclass cls, jint i) { paused = !paused; post(24); }
JNIEXPORT jint JNICALL FN(nativeIsRecording)(JNIEnv *env, jclass cls, jint i) { return recording; }
JNIEXPORT jint JNICALL FN(nativeGetReadFlow)(JNIEnv *env, jclass cls) { return (jint) flow; }
JNIEXPORT jint JNICALL FN(nativeGetWriteFlow)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL FN(nativeNoplayInit)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL FN(nativeNoplayRelease)(JNIEnv *env, jclass cls) { return 0; }

JNIEXPORT jint JNICALL FN(nativeRecordStart)(JNIEnv *env, jclass cls, jint i, jstring url, jstring size, jstring time) {
    const char *name = (*env)->GetStringUTFChars(env, url, 0);
    pthread_mutex_lock(&lock);
    if (record) fclose(record);
    record = fopen(strip(name), "wb");
    recording = record != NULL;
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, url, name);
    post(recording ? 5 : 14);
    return recording ? 0 : -1;
}

JNIEXPORT jint JNICALL FN(nativeRecordStop)(JNIEnv *env, jclass cls, jint i) {
    pthread_mutex_lock(&lock);
    if (record) fclose(record);
    record = NULL;
    recording = 0;
    pthread_mutex_unlock(&lock);
    post(15);
    return 0;
}

JNIEXPORT jint JNICALL FN(nativeDuration)(JNIEnv *env, jclass cls, jint i, jstring url) {
    const char *name = (*env)->GetStringUTFChars(env, url, 0);
    FILE *f = fopen(strip(name), "rb");
    (*env)->ReleaseStringUTFChars(env, url, name);
    if (!f) return 0;
    fclose(f);
    return 10;
}

JNIEXPORT jint JNICALL FN(nativeGrabImage)(JNIEnv *env, jclass cls, jint i, jstring url, jstring path) {
    static const unsigned char png[] = {
        0x89,0x50,0x4e,0x47,0x0d,0x0a,0x1a,0x0a,0x00,0x00,0x00,0x0d,0x49,0x48,0x44,0x52,
        0x00,0x00,0x00,0x01,0x00,0x00,0x00,0x01,0x08,0x02,0x00,0x00,0x00,0x90,0x77,0x53,
        0xde,0x00,0x00,0x00,0x0c,0x49,0x44,0x41,0x54,0x78,0x9c,0x63,0x30,0x48,0x68,0x00,
        0x00,0x01,0xd4,0x01,0x11,0xac,0xa0,0x3d,0xd7,0x00,0x00,0x00,0x00,0x49,0x45,0x4e,
        0x44,0xae,0x42,0x60,0x82 };
    const char *name = (*env)->GetStringUTFChars(env, path, 0);
    FILE *f = fopen(strip(name), "wb");
    (*env)->ReleaseStringUTFChars(env, path, name);
    if (!f) return -1;
    fwrite(png, 1, sizeof png, f);
    fclose(f);
    return 0;
}

JNIEXPORT jint JNICALL FN(nativePtzOpen)(JNIEnv *env, jclass cls, jint i, jstring url) { post(18); return 0; }
JNIEXPORT jint JNICALL FN(nativePtzClose)(JNIEnv *env, jclass cls, jint i) { return 0; }
JNIEXPORT jint JNICALL FN(nativePtzSetPuidChannelNo)(JNIEnv *env, jclass cls, jint i, jstring s) { return 0; }
JNIEXPORT jint JNICALL FN(nativePtzSetUserId)(JNIEnv *env, jclass cls, jint i, jstring s) { return 0; }
JNIEXPORT jint JNICALL FN(nativePtzSendCmd)(JNIEnv *env, jclass cls, jint i, jstring id, jstring code, jstring p) { post(17); return 0; }
