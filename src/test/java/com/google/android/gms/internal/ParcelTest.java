/*
 * Checks a round trip through one shared parcel: two objects are written back to back, then read
 * back in the same order, and the values given to their constructors must come out unchanged.
 */
package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
	@Test
	public void comeBackAsTheyWentIn() {
		Parcel parcel = Parcel.obtain();
		new hm.a(2, new Account("lan", "com.test")).writeToParcel(parcel, 0);
		new hm.b(3, new Status(7), Arrays.asList(new hs(4), new hs(5))).writeToParcel(parcel, 0);
		// Reads begin at the current position, which sits after both writes, so the parcel must be
		// rewound first.
		parcel.setDataPosition(0);
		hm.a a = hm.a.CREATOR.createFromParcel(parcel);
		assertEquals(2, a.versionCode);
		assertEquals("lan", a.account.name);
		hm.b b = hm.b.CREATOR.createFromParcel(parcel);
		assertEquals(3, b.versionCode);
		assertEquals(7, b.status.getStatusCode());
		assertEquals(5, b.responses.get(1).versionCode);
	}
}
