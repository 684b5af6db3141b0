/*
 * Single-call wrappers around audio-focus, job-scheduling, service-binding and Configuration APIs,
 * each forwarding its arguments unchanged. The builders and Configuration passed in are mutated in
 * place, so the caller keeps ownership and sees the changes. New builders are returned unbuilt,
 * for the caller to finish.
 */
package app.platform;

import android.app.job.JobInfo;
import android.content.res.Configuration;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.IBinder;

import android.app.job.JobServiceEngine;

public abstract class AudioJobCompat {

    /** {@code new AudioFocusRequest.Builder(focusGain)}. */
    public static AudioFocusRequest.Builder createAudioFocusBuilder(int focusGain) {
        // The builder starts from the given focus-gain constant; the constructor throws
        // IllegalArgumentException for a value that is not a valid gain.
        return new AudioFocusRequest.Builder(focusGain);
    }

    /** {@code builder.setRequiresStorageNotLow(on)}. */
    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean on) {
        // With true, the scheduled job runs only while storage is not low.
        builder.setRequiresStorageNotLow(on);
    }

    /** {@code audioManager.abandonAudioFocusRequest(audioFocusRequest)}. */
    public static void abandonAudioFocusRequest(
            AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        // Releases the focus held under this request object.
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    /** {@code service.getBinder()}. */
    public static IBinder getServiceBinder(JobServiceEngine service) {
        return service.getBinder();
    }

    /** {@code new AudioFocusRequest.Builder(req)}. */
    public static AudioFocusRequest.Builder copyAudioFocusBuilder(AudioFocusRequest req) {
        // The new builder starts from req's settings, so later changes build a separate request.
        return new AudioFocusRequest.Builder(req);
    }

    /** No-op. */
    public static void noOp() {}

    /** {@code config.colorMode = colorMode}. */
    public static void setConfigColorMode(Configuration config, int colorMode) {
        // This is a direct field write, so it changes only this Configuration object.
        config.colorMode = colorMode;
    }

    /** {@code builder.setRequiresBatteryNotLow(on)}. */
    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean on) {
        // With true, the job waits until the battery is not low.
        builder.setRequiresBatteryNotLow(on);
    }
}
