/*
 * Stand-in for the native library "onigmo-binding" that com.daltalin.util.onigmo.Regex and Region load
 * (no build of it is in the project): a JNI binding written from those callers over Debian's Oniguruma
 * (libonig-dev). Patterns and texts are UTF-16 (the Java chars); offsets given and returned are char indices.
 * Oniguruma has no onig_search_gpos, so a \G position other than the search start is emulated (see search).
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <oniguruma.h>

#define ENC ONIG_ENCODING_UTF16_LE

static jmethodID addGroupId;

/* a compiled pattern and whether its source holds \G (only then is gpos looked at) */
typedef struct {
    regex_t *reg;
    int hasG;
} Pattern;

JNIEXPORT void JNICALL Java_com_daltalin_util_onigmo_Regex_init(JNIEnv *env, jclass cls) {
    OnigEncoding encs[1] = {ENC};
    onig_initialize(encs, 1);
    addGroupId = (*env)->GetMethodID(env, cls, "addGroup", "(Ljava/lang/String;I)V");
}

JNIEXPORT jlong JNICALL Java_com_daltalin_util_onigmo_Regex_open(JNIEnv *env, jclass cls, jstring pattern) {
    jsize len = (*env)->GetStringLength(env, pattern);
    const jchar *chars = (*env)->GetStringChars(env, pattern, NULL);
    regex_t *reg;
    OnigErrorInfo einfo;
    int r = onig_new(&reg, (const UChar *) chars, (const UChar *) (chars + len),
                     ONIG_OPTION_CAPTURE_GROUP, ENC, ONIG_SYNTAX_RUBY, &einfo);
    int hasG = 0;
    for (jsize i = 0; i + 1 < len; i++) {
        if (chars[i] == '\\') {
            if (chars[i + 1] == 'G') hasG = 1;
            i++;
        }
    }
    (*env)->ReleaseStringChars(env, pattern, chars);
    if (r != ONIG_NORMAL) {
        /* a bad pattern throws, so that the caller can fall back */
        UChar msg[ONIG_MAX_ERROR_MESSAGE_LEN];
        onig_error_code_to_str(msg, r, &einfo);
        jclass ex = (*env)->FindClass(env, "java/lang/IllegalArgumentException");
        (*env)->ThrowNew(env, ex, (const char *) msg);
        return 0;
    }
    Pattern *p = malloc(sizeof(Pattern));
    p->reg = reg;
    p->hasG = hasG;
    return (jlong) (intptr_t) p;
}

JNIEXPORT jint JNICALL Java_com_daltalin_util_onigmo_Regex_groupCount(JNIEnv *env, jclass cls, jlong address) {
    Pattern *p = (Pattern *) (intptr_t) address;
    return onig_number_of_captures(p->reg) + 1;
}

typedef struct {
    JNIEnv *env;
    jobject self;
} NameArg;

static int addName(const UChar *name, const UChar *nameEnd, int count, int *groups, regex_t *reg, void *arg) {
    NameArg *a = arg;
    JNIEnv *env = a->env;
    jstring s = (*env)->NewString(env, (const jchar *) name, (jsize) ((nameEnd - name) / 2));
    for (int i = 0; i < count; i++) {
        (*env)->CallVoidMethod(env, a->self, addGroupId, s, groups[i]);
        if ((*env)->ExceptionCheck(env)) return 1;
    }
    (*env)->DeleteLocalRef(env, s);
    return 0;
}

JNIEXPORT void JNICALL Java_com_daltalin_util_onigmo_Regex_groupData(JNIEnv *env, jobject self, jlong address) {
    Pattern *p = (Pattern *) (intptr_t) address;
    NameArg a = {env, self};
    onig_foreach_name(p->reg, addName, &a);
}

/* onig search over the chars [textStart, textEnd) from start up to range; \G stands at gpos */
JNIEXPORT jint JNICALL Java_com_daltalin_util_onigmo_Regex_search(JNIEnv *env, jclass cls, jlong address, jlong region,
        jstring text, jint textStart, jint textEnd, jint gpos, jint start, jint range) {
    Pattern *p = (Pattern *) (intptr_t) address;
    OnigRegion *reg = (OnigRegion *) (intptr_t) region;
    const jchar *chars = (*env)->GetStringChars(env, text, NULL);
    const UChar *s = (const UChar *) (chars + textStart);
    const UChar *e = (const UChar *) (chars + textEnd);
    int r;
    if (!p->hasG || gpos == start) {
        r = onig_search(p->reg, s, e, (const UChar *) (chars + start), (const UChar *) (chars + range), reg, ONIG_OPTION_NONE);
    } else {
        /* the leftmost match where \G does not hold at the search start, unless one at gpos (with \G) comes first */
        r = onig_search(p->reg, s, e, (const UChar *) (chars + start), (const UChar *) (chars + range), reg,
                        ONIG_OPTION_NOT_BEGIN_POSITION);
        if (gpos >= start && gpos <= range && (r < 0 || r >= (gpos - textStart) * 2)) {
            OnigRegion *at = onig_region_new();
            int m = onig_match(p->reg, s, e, (const UChar *) (chars + gpos), at, ONIG_OPTION_NONE);
            if (m >= 0) {
                onig_region_copy(reg, at);
                r = (gpos - textStart) * 2;
            }
            onig_region_free(at, 1);
        }
    }
    (*env)->ReleaseStringChars(env, text, chars);
    if (r < 0) return -1;
    /* byte offsets from the text start -> char indices of the string */
    for (int i = 0; i < reg->num_regs; i++) {
        if (reg->beg[i] != ONIG_REGION_NOTPOS) {
            reg->beg[i] = reg->beg[i] / 2 + textStart;
            reg->end[i] = reg->end[i] / 2 + textStart;
        }
    }
    return r / 2 + textStart;
}

JNIEXPORT void JNICALL Java_com_daltalin_util_onigmo_Regex_close(JNIEnv *env, jclass cls, jlong address) {
    Pattern *p = (Pattern *) (intptr_t) address;
    onig_free(p->reg);
    free(p);
}

/* Region: an OnigRegion whose beg/end hold char indices after a search */
JNIEXPORT jlong JNICALL Java_com_daltalin_util_onigmo_Region_create(JNIEnv *env, jclass cls) {
    return (jlong) (intptr_t) onig_region_new();
}

JNIEXPORT jlong JNICALL Java_com_daltalin_util_onigmo_Region_copy(JNIEnv *env, jclass cls, jlong address) {
    OnigRegion *to = onig_region_new();
    onig_region_copy(to, (OnigRegion *) (intptr_t) address);
    return (jlong) (intptr_t) to;
}

JNIEXPORT jint JNICALL Java_com_daltalin_util_onigmo_Region_start(JNIEnv *env, jclass cls, jlong address, jint group) {
    OnigRegion *r = (OnigRegion *) (intptr_t) address;
    return group < r->num_regs ? r->beg[group] : -1;
}

JNIEXPORT jint JNICALL Java_com_daltalin_util_onigmo_Region_end(JNIEnv *env, jclass cls, jlong address, jint group) {
    OnigRegion *r = (OnigRegion *) (intptr_t) address;
    return group < r->num_regs ? r->end[group] : -1;
}

JNIEXPORT void JNICALL Java_com_daltalin_util_onigmo_Region_free(JNIEnv *env, jclass cls, jlong address) {
    onig_region_free((OnigRegion *) (intptr_t) address, 1);
}
