/*
 * Stand-in for the app's native library "app". It keeps what it is handed and decodes nothing:
 * no key, hash or certificate is made here.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static char *native_config;
static jbyte *key_material;
static jsize key_material_length;

JNIEXPORT void JNICALL
Java_com_garnorio_lionplus_utils_FirebaseConfigManager_initializeNativeConfig(JNIEnv *env, jobject self, jstring config)
{
    const char *chars;

    if (config == NULL) {
        return;
    }
    chars = (*env)->GetStringUTFChars(env, config, NULL);
    if (chars == NULL) {
        return;
    }
    free(native_config);
    native_config = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, config, chars);
}

JNIEXPORT void JNICALL
Java_com_garnorio_lionplus_utils_NativeDecryption_setKeyMaterial(JNIEnv *env, jobject self, jbyteArray material)
{
    if (material == NULL) {
        return;
    }
    free(key_material);
    key_material_length = (*env)->GetArrayLength(env, material);
    key_material = malloc(key_material_length > 0 ? key_material_length : 1);
    (*env)->GetByteArrayRegion(env, material, 0, key_material_length, key_material);
}
