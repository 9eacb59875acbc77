/* Stand-in for libzjxcplayer.so, the video player behind BaseMediaPlay. It decodes nothing: a
 * player thread reports the stream open (notify_status 0 with a fixed size), then one frame every
 * 40 ms through display(), and drawFrame() paints the frame bitmap one solid colour that changes
 * from frame to frame. A local file or a URL naming a video file is a 10 s clip that ends with
 * notify_close(); any other URL is a live stream that runs until VideoStop, and then reports
 * notify_close() from the player thread. VideoSaveStart records into the named file until
 * VideoSaveStop, and the player reports the recording's start as notify_status 0. One player runs
 * at a time. */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>
#include <strings.h>
#include <unistd.h>

#define W 352
#define H 288
#define STEP_US 40000
#define CLIP_SECONDS 10.0f

static JavaVM *vm;
static jobject player;
static pthread_t thread;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static volatile int running, paused, reopen, live, started, close_on_stop;
static volatile float pos;
static long bytes;
static FILE *save;
static unsigned frame;

static void check(JNIEnv *env) {
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
}

static int is_clip(const char *name) {
    const char *dot = strrchr(name, '.');
    return dot && (!strcasecmp(dot, ".mp4") || !strcasecmp(dot, ".3gp") || !strcasecmp(dot, ".mov")
                   || !strcasecmp(dot, ".avi"));
}

static void *run(void *arg) {
    JNIEnv *env;
    (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
    jclass cls = (*env)->GetObjectClass(env, player);
    jmethodID status = (*env)->GetMethodID(env, cls, "notify_status", "(III)V");
    jmethodID display = (*env)->GetMethodID(env, cls, "display", "(IIFFI)V");
    jmethodID close = (*env)->GetMethodID(env, cls, "notify_close", "()V");
    check(env);
    reopen = 1;
    while (running) {
        if (reopen) {
            reopen = 0;
            (*env)->CallVoidMethod(env, player, status, 0, W, H);
            check(env);
        }
        if (!paused) {
            pos += STEP_US / 1000000.0f;
            bytes += 4096;
            pthread_mutex_lock(&lock);
            if (save) fwrite("frame", 1, 5, save);
            pthread_mutex_unlock(&lock);
            (*env)->CallVoidMethod(env, player, display, W, H, pos, live ? pos : CLIP_SECONDS,
                                   live ? (jint) bytes : 0);
            check(env);
            if (!live && pos >= CLIP_SECONDS) {
                running = 0;
                (*env)->CallVoidMethod(env, player, close);
                check(env);
                break;
            }
        }
        usleep(STEP_US);
    }
    if (close_on_stop) {
        close_on_stop = 0;
        (*env)->CallVoidMethod(env, player, close);
        check(env);
    }
    (*env)->DeleteGlobalRef(env, player);
    player = NULL;
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

static void stop_thread(void) {
    if (!started) return;
    running = 0;
    started = 0;
    if (pthread_equal(pthread_self(), thread)) pthread_detach(thread);
    else pthread_join(thread, NULL);
}

#define FN(name) Java_com_obdenix_android_surfingeyes_BaseMediaPlay_##name

JNIEXPORT jint JNICALL FN(VideoStart)(JNIEnv *env, jobject thiz, jobject info) {
    jclass icls = (*env)->GetObjectClass(env, info);
    jstring jname = (jstring) (*env)->GetObjectField(env, info,
            (*env)->GetFieldID(env, icls, "filename", "Ljava/lang/String;"));
    jint mode = (*env)->GetIntField(env, info, (*env)->GetFieldID(env, icls, "mode", "I"));
    if (!jname) return 2;
    const char *name = (*env)->GetStringUTFChars(env, jname, 0);
    int clip = is_clip(name);
    FILE *f = mode == 0 ? fopen(name, "rb") : NULL;
    (*env)->ReleaseStringUTFChars(env, jname, name);
    if (mode == 0 && !f) return 2;
    if (f) fclose(f);
    stop_thread();
    (*env)->SetIntField(env, thiz, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, thiz),
                        "mNativePlayer", "I"), 1);
    (*env)->GetJavaVM(env, &vm);
    player = (*env)->NewGlobalRef(env, thiz);
    live = mode != 0 && !clip;
    pos = 0;
    bytes = 0;
    paused = 0;
    running = 1;
    started = 1;
    pthread_create(&thread, NULL, run, NULL);
    return 0;
}

JNIEXPORT jint JNICALL FN(VideoStop)(JNIEnv *env, jobject thiz) {
    close_on_stop = started && live;
    stop_thread();
    return 0;
}
JNIEXPORT jint JNICALL FN(PlayerDestroy)(JNIEnv *env, jobject thiz) { stop_thread(); return 0; }
JNIEXPORT jint JNICALL FN(VideoPause)(JNIEnv *env, jobject thiz) { paused = 1; return 0; }
JNIEXPORT jint JNICALL FN(VideoPlay)(JNIEnv *env, jobject thiz) { paused = 0; return 0; }
JNIEXPORT jint JNICALL FN(audioSwitch)(JNIEnv *env, jobject thiz, jboolean on) { return 0; }

JNIEXPORT jint JNICALL FN(VideoSeek)(JNIEnv *env, jobject thiz, jfloat to) {
    pos = to;
    paused = 0;
    reopen = 1;
    return 0;
}

JNIEXPORT jint JNICALL FN(VideoSaveStart)(JNIEnv *env, jobject thiz, jstring path) {
    const char *name = (*env)->GetStringUTFChars(env, path, 0);
    pthread_mutex_lock(&lock);
    if (save) fclose(save);
    save = fopen(name, "wb");
    int ok = save != NULL;
    if (ok) reopen = 1;
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, path, name);
    return ok ? 0 : 11;
}

JNIEXPORT jint JNICALL FN(VideoSaveStop)(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    if (save) fclose(save);
    save = NULL;
    pthread_mutex_unlock(&lock);
    return 0;
}

JNIEXPORT void JNICALL FN(drawFrame)(JNIEnv *env, jobject thiz, jobject bitmap) {
    static const jint colors[] = { 0xff204060, 0xff306080, 0xff4080a0, 0xff306080 };
    if (!bitmap) return;
    jmethodID erase = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, bitmap), "eraseColor", "(I)V");
    (*env)->CallVoidMethod(env, bitmap, erase, colors[frame++ / 5 % 4]);
    check(env);
}
