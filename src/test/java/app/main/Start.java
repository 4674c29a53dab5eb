/*
 * Brings MainActivity through its start-up calls under Robolectric, runs what those calls queued
 * on the main looper, then prints the labels AppHelper gives for a few numbers and all data handed
 * to NativeHelper.
 */
package app.main;

import android.os.Looper;

import core.global.util.NativeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric, standing in for Android, brings MainActivity up. Run by the README's
 * start command, left out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		Robolectric.buildActivity(MainActivity.class).create().start().resume().visible();
		// Queued work runs here first, so the printed data includes it.
		shadowOf(Looper.getMainLooper()).idle();
		for (int label : new int[] { 0, 1, 2, 3, 4, 20, 40 }) {
			System.out.println("label " + label + ": " + AppHelper.getLabel(label));
		}
		System.out.println("NativeHelper was handed: " + NativeHelper.data);
	}
}
