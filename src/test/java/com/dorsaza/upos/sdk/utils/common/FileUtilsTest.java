/*
 * Writes a UTF-8 page and a Bundle of extras under the app files directory and reads both back
 * through FileUtils. It then repeats the reads 100 times to check that the descriptors they open
 * are released.
 */
package com.dorsaza.upos.sdk.utils.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

	/** A UTF-8 file reads back whole; saved extras load back; neither read leaves its file open. */
	@Test
	public void filesAndExtrasReadBackWhatWasSaved() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		String text = "<p>Straße 12 €</p>";
		File f = new File(ctx.getFilesDir(), "page.html");
		// The text has characters beyond ASCII, so a read in a single-byte charset would not
		// match.
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		assertEquals(text, FileUtils.readFileUtf8(f.getPath()));
		assertEquals(text, FileUtils.readFile(f.getParent(), f.getName()));

		Bundle extras = new Bundle();
		extras.putString("AppName", "pay");
		extras.putInt("amount", 1000);
		assertTrue(FileUtils.saveExtras(ctx, extras, "extras.dat"));
		Bundle back = FileUtils.loadExtras(ctx, "extras.dat");
		assertEquals("pay", back.getString("AppName"));
		assertEquals(1000, back.getInt("amount"));

		// Each entry of /proc/self/fd is one descriptor open in this process.
		File fds = new File("/proc/self/fd");
		int open = fds.list().length;
		for (int i = 0; i < 100; i++) {
			FileUtils.readFileUtf8(f.getPath());
			FileUtils.loadExtras(ctx, "extras.dat");
		}
		// There are 200 reads in all. Allowing fewer than 50 new descriptors leaves room for
		// unrelated ones while still failing if most reads leaked one.
		assertTrue(fds.list().length < open + 50);
	}
}
