/*
 * Stand-in for the JNI library "native-keygen" behind com.gartevex.nativencrkeyption.KeyGenerator
 * (written from KeyGenerator's calls and error mapping). generate() makes a random 32-byte key once,
 * keeps it in the app's files folder (Context.getFilesDir()/native-keygen.key, found through
 * ActivityThread.currentApplication()) and hands back the same key on every later call and after a
 * restart. On failure it returns null; getError()/getErrorString() then tell what went wrong with the
 * codes KeyGenerator maps: 1-7 JNI reflection, 8 native memory, 9-10 file operation, 11 stored data,
 * 12 key data. Built with gcc by the pom into target/native.
 */
#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define KEY_LENGTH 32
#define KEY_FILE "/native-keygen.key"

static int last_error = 0;
static char last_message[256] = "no error";

static jbyteArray fail(JNIEnv *env, int code, const char *what) {
    if ((*env)->ExceptionCheck(env))
        (*env)->ExceptionClear(env);
    int system = (code == 9 || code == 10 || code == 12) && errno != 0;
    last_error = code;
    snprintf(last_message, sizeof last_message, "%s%s%s", what, system ? ": " : "", system ? strerror(errno) : "");
    return NULL;
}

/* Reads exactly n bytes; returns 0 on success. */
static int read_fully(int fd, unsigned char *buf, size_t n) {
    size_t done = 0;
    while (done < n) {
        ssize_t r = read(fd, buf + done, n - done);
        if (r < 0 && errno == EINTR) continue;
        if (r <= 0) return -1;
        done += (size_t) r;
    }
    return 0;
}

static int write_fully(int fd, const unsigned char *buf, size_t n) {
    size_t done = 0;
    while (done < n) {
        ssize_t w = write(fd, buf + done, n - done);
        if (w < 0 && errno == EINTR) continue;
        if (w <= 0) return -1;
        done += (size_t) w;
    }
    return 0;
}

JNIEXPORT jbyteArray JNICALL
Java_com_gartevex_nativencrkeyption_KeyGenerator_generate(JNIEnv *env, jobject thiz) {
    unsigned char key[KEY_LENGTH];
    (void) thiz;
    errno = 0;
    last_error = 0;

    jclass threadClass = (*env)->FindClass(env, "android/app/ActivityThread");
    if (threadClass == NULL) return fail(env, 1, "ActivityThread not found");
    jmethodID currentApplication = (*env)->GetStaticMethodID(env, threadClass, "currentApplication",
                                                              "()Landroid/app/Application;");
    if (currentApplication == NULL) return fail(env, 2, "ActivityThread.currentApplication not found");
    jobject application = (*env)->CallStaticObjectMethod(env, threadClass, currentApplication);
    if (application == NULL) return fail(env, 3, "no application");
    jclass contextClass = (*env)->GetObjectClass(env, application);
    jmethodID getFilesDir = (*env)->GetMethodID(env, contextClass, "getFilesDir", "()Ljava/io/File;");
    if (getFilesDir == NULL) return fail(env, 4, "Context.getFilesDir not found");
    jobject filesDir = (*env)->CallObjectMethod(env, application, getFilesDir);
    if (filesDir == NULL) return fail(env, 5, "no files folder");
    jclass fileClass = (*env)->GetObjectClass(env, filesDir);
    jmethodID getAbsolutePath = (*env)->GetMethodID(env, fileClass, "getAbsolutePath", "()Ljava/lang/String;");
    if (getAbsolutePath == NULL) return fail(env, 6, "File.getAbsolutePath not found");
    jstring dirString = (jstring) (*env)->CallObjectMethod(env, filesDir, getAbsolutePath);
    const char *dir = dirString == NULL ? NULL : (*env)->GetStringUTFChars(env, dirString, NULL);
    if (dir == NULL) return fail(env, 7, "files folder path unreadable");

    char *path = malloc(strlen(dir) + sizeof KEY_FILE);
    if (path == NULL) {
        (*env)->ReleaseStringUTFChars(env, dirString, dir);
        return fail(env, 8, "out of memory");
    }
    strcpy(path, dir);
    strcat(path, KEY_FILE);
    (*env)->ReleaseStringUTFChars(env, dirString, dir);

    int fd = open(path, O_RDONLY);
    if (fd < 0 && errno == ENOENT) {
        int random = open("/dev/urandom", O_RDONLY);
        int bad = random < 0 || read_fully(random, key, KEY_LENGTH) != 0;
        if (random >= 0) close(random);
        if (bad) { free(path); return fail(env, 12, "cannot make random key data"); }

        /* Written to a side file, then linked in place: a crash never leaves half a key, and when
           two callers race, the first key linked in is the one both keep. */
        char *tmp = malloc(strlen(path) + 8);
        if (tmp == NULL) { free(path); return fail(env, 8, "out of memory"); }
        strcpy(tmp, path);
        strcat(tmp, ".XXXXXX");
        fd = mkstemp(tmp);
        bad = fd < 0 || write_fully(fd, key, KEY_LENGTH) != 0 || fsync(fd) != 0;
        if (fd >= 0) close(fd);
        if (!bad && link(tmp, path) != 0 && errno != EEXIST) bad = 1;
        if (fd >= 0) unlink(tmp);
        free(tmp);
        if (bad) { free(path); return fail(env, 10, "cannot write the key file"); }
        fd = open(path, O_RDONLY);
    }
    if (fd < 0) {
        free(path);
        return fail(env, 9, "cannot open the key file");
    }
    /* The stored key must hold exactly KEY_LENGTH bytes. */
    unsigned char extra;
    int damaged = read_fully(fd, key, KEY_LENGTH) != 0 || read(fd, &extra, 1) != 0;
    close(fd);
    free(path);
    if (damaged) { errno = 0; return fail(env, 11, "stored key is damaged"); }

    jbyteArray result = (*env)->NewByteArray(env, KEY_LENGTH);
    if (result == NULL) return fail(env, 8, "out of memory");
    (*env)->SetByteArrayRegion(env, result, 0, KEY_LENGTH, (const jbyte *) key);
    memset(key, 0, sizeof key);
    return result;
}

JNIEXPORT jint JNICALL
Java_com_gartevex_nativencrkeyption_KeyGenerator_getError(JNIEnv *env, jobject thiz) {
    (void) env; (void) thiz;
    return last_error;
}

JNIEXPORT jstring JNICALL
Java_com_gartevex_nativencrkeyption_KeyGenerator_getErrorString(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return (*env)->NewStringUTF(env, last_message);
}
