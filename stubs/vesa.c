/*
 * Stand-in for the NetWare module "vesa" (the VESA BIOS, the monitor's
 * DDC/EDID, the GUI restart and the USB mouse of the NetWare host), which is
 * not on this machine. It answers as a VESA 2.0 card with 4 MB and the
 * standard 8- and 24-bit modes, and a monitor with a valid EDID block; the
 * test pattern and the GUI restart only print what they would do.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static const struct { int mode, width, height, bpp; } modes[] = {
	{ 0x101, 640, 480, 8 }, { 0x103, 800, 600, 8 },
	{ 0x105, 1024, 768, 8 }, { 0x107, 1280, 1024, 8 },
	{ 0x112, 640, 480, 24 }, { 0x115, 800, 600, 24 },
	{ 0x118, 1024, 768, 24 }, { 0x11B, 1280, 1024, 24 }
};
#define MODE_COUNT (int)(sizeof(modes) / sizeof(modes[0]))

static void setShort(JNIEnv *env, jobject obj, const char *name, jshort value)
{
	jclass cls = (*env)->GetObjectClass(env, obj);
	(*env)->SetShortField(env, obj, (*env)->GetFieldID(env, cls, name, "S"), value);
}

static jbyteArray byteArray(JNIEnv *env, jobject obj, const char *name)
{
	jclass cls = (*env)->GetObjectClass(env, obj);
	return (jbyteArray)(*env)->GetObjectField(env, obj, (*env)->GetFieldID(env, cls, name, "[B"));
}

JNIEXPORT jint JNICALL Java_VBEInfo_GetVBEInfo(JNIEnv *env, jobject obj)
{
	jclass cls = (*env)->GetObjectClass(env, obj);
	jbyte bios[1000];
	jshort table[MODE_COUNT + 1];
	int i;

	(*env)->SetByteArrayRegion(env, byteArray(env, obj, "VESASignature"), 0, 4, (const jbyte *)"VESA");
	setShort(env, obj, "VESAVersion", 0x200);
	setShort(env, obj, "TotalMemory", 64);	/* 64 blocks of 64 KB */
	(*env)->SetObjectField(env, obj, (*env)->GetFieldID(env, cls, "OemString", "Ljava/lang/String;"),
			       (*env)->NewStringUTF(env, "VESA BIOS stand-in"));

	/* a video BIOS image: the ROM signature, then its text */
	memset(bios, 0, sizeof(bios));
	bios[0] = 0x55; bios[1] = (jbyte)0xAA; bios[2] = 0x40;
	bios[3] = (jbyte)0xE9; bios[4] = 0x4C; bios[5] = 0x01;
	strcpy((char *)bios + 0x1E, "IBM VGA Compatible");
	strcpy((char *)bios + 0x40, "VESA BIOS stand-in, VBE 2.0, 4096 KB");
	for (i = 0x80; i < (int)sizeof(bios); i++)
		bios[i] = (jbyte)(i * 7);
	(*env)->SetByteArrayRegion(env, byteArray(env, obj, "videoBIOS"), 0, sizeof(bios), bios);

	for (i = 0; i < MODE_COUNT; i++)
		table[i] = modes[i].mode;
	table[MODE_COUNT] = -1;
	jshortArray modeTable = (jshortArray)(*env)->GetObjectField(env, obj,
			(*env)->GetFieldID(env, cls, "modeTable", "[S"));
	(*env)->SetShortArrayRegion(env, modeTable, 0, MODE_COUNT + 1, table);
	(*env)->SetIntField(env, obj, (*env)->GetFieldID(env, cls, "modeNumberCnt", "I"), MODE_COUNT);
	return 0;
}

JNIEXPORT jint JNICALL Java_ModeInfo_VesaGetModeInfo(JNIEnv *env, jobject obj, jint mode)
{
	jclass cls = (*env)->GetObjectClass(env, obj);
	int i;

	for (i = 0; i < MODE_COUNT; i++) {
		if (modes[i].mode != mode)
			continue;
		setShort(env, obj, "ModeAttributes", 0x001B);	/* supported by the hardware */
		setShort(env, obj, "XResolution", modes[i].width);
		setShort(env, obj, "YResolution", modes[i].height);
		(*env)->SetByteField(env, obj, (*env)->GetFieldID(env, cls, "BitsPerPixel", "B"), modes[i].bpp);
		return 0;
	}
	return -1;
}

JNIEXPORT jint JNICALL Java_VesaInfo_GetCurrentVesaMode(JNIEnv *env, jobject obj)
{
	return 0x103;
}

JNIEXPORT jint JNICALL Java_VesaInfo_SetVESATestScreen(JNIEnv *env, jobject obj)
{
	printf("vesa: test screen set\n");
	fflush(stdout);
	return 0;
}

JNIEXPORT jint JNICALL Java_VesaInfo_SetVESATestPattern(JNIEnv *env, jobject obj,
							jint width, jint height, jint depth)
{
	printf("vesa: test pattern %dx%d, %d bits per pixel\n", width, height, depth);
	fflush(stdout);
	return 0;
}

JNIEXPORT jint JNICALL Java_VesaInfo_DestroyVESATestScreen(JNIEnv *env, jobject obj)
{
	printf("vesa: test screen destroyed\n");
	fflush(stdout);
	return 0;
}

JNIEXPORT jint JNICALL Java_VesaInfo_NativeRestartGUI(JNIEnv *env, jobject obj)
{
	printf("vesa: restarting the GUI\n");
	fflush(stdout);
	return 0;
}

JNIEXPORT jint JNICALL Java_InputPanel_IsUSBMousePresent(JNIEnv *env, jobject obj)
{
	return 0;
}

/* the EDID block of a Sony CPD-17SF */
JNIEXPORT jint JNICALL Java_EdidInfo_GetEdidBlock(JNIEnv *env, jobject obj, jbyteArray block)
{
	unsigned char edid[128];
	static const unsigned char header[] = { 0x00, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x00 };
	unsigned char sum = 0;
	int i;

	memset(edid, 0, sizeof(edid));
	memcpy(edid, header, sizeof(header));
	edid[8] = 0x4D; edid[9] = 0xD9;		/* "SNY" */
	edid[10] = 0x90; edid[11] = 0x02;	/* product code 0x0290 */
	edid[18] = 1; edid[19] = 3;		/* EDID 1.3 */
	edid[35] = 0x25;			/* established timings */
	edid[36] = 0x4F;
	/* descriptor: monitor range limits */
	edid[54 + 3] = 0xFD;
	edid[54 + 5] = 48; edid[54 + 6] = 120; edid[54 + 7] = 30; edid[54 + 8] = 70;
	/* descriptor: monitor name */
	edid[72 + 3] = 0xFC;
	memcpy(edid + 72 + 5, "CPD-17SF\n    ", 13);
	for (i = 0; i < 127; i++)
		sum += edid[i];
	edid[127] = (unsigned char)(0x100 - sum);
	(*env)->SetByteArrayRegion(env, block, 0, 128, (const jbyte *)edid);
	return 0;
}
