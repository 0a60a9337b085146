package com.norviLin.AniPet;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.WindowManager;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the host with the steps of the play property, separated by ';':
 * tap X Y, drag X1 Y1 X2 Y2, back, type TEXT, button positive|negative|neutral,
 * pet K X1 Y1 X2 Y2, wait MS. After each step it writes the screen to target/play/NN.png and
 * each running pet's frame to target/play/NN-petK.png, and prints the pets' windows and any new
 * toast or dialog. Run it with: mvn test -Dtest=Play -Dplay="tap 735 160"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	private final File out = new File("target/play");
	private int toasts;
	private Dialog dialog;

	@Test
	public void play() throws IOException {
		out.mkdirs();
		Host host = new Host();
		report(host, 0, "launch");
		String play = System.getProperty("play", "").trim();
		int n = 0;
		if (!play.isEmpty())
			for (String step : play.split(";")) {
				run(host, step.trim().split("\\s+", 2));
				report(host, ++n, step.trim());
			}
		host.close();
	}

	private void run(Host host, String[] step) {
		String[] a = step.length > 1 ? step[1].split("\\s+") : new String[0];
		switch (step[0]) {
		case "tap":
			host.tap(f(a[0]), f(a[1]));
			break;
		case "drag":
			host.drag(f(a[0]), f(a[1]), f(a[2]), f(a[3]));
			break;
		case "back":
			host.back();
			break;
		case "type":
			((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.codetext)).setText(step[1]);
			break;
		case "button":
			int which = step[1].equals("positive") ? AlertDialog.BUTTON_POSITIVE
					: step[1].equals("negative") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
			ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
			break;
		case "pet":
			host.dragPet(Integer.parseInt(a[0]), f(a[1]), f(a[2]), f(a[3]), f(a[4]));
			break;
		case "wait":
			host.waitMs(Long.parseLong(a[0]));
			break;
		default:
			throw new IllegalArgumentException("unknown step: " + step[0]);
		}
		host.sync();
	}

	private void report(Host host, int n, String step) throws IOException {
		String name = String.format("%02d", n);
		System.out.println(name + ": " + step);
		write(host.screen(), name + ".png");
		for (int k = 1; k <= 3; k++) {
			if (Host.petView(k) == null)
				continue;
			WindowManager.LayoutParams window = Host.petWindow(k);
			System.out.println("  pet" + k + ": x=" + window.x + " y=" + window.y + " size=" + window.width);
			Bitmap frame = Host.petFrame(k);
			if (frame != null && !frame.isRecycled())
				write(frame, name + "-pet" + k + ".png");
		}
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		if (latest != null && latest != dialog && latest.isShowing()) {
			dialog = latest;
			System.out.println("  dialog: " + shadowOf(latest).getTitle() + " / " + shadowOf(latest).getMessage());
		}
	}

	private void write(Bitmap bitmap, String name) throws IOException {
		try (FileOutputStream file = new FileOutputStream(new File(out, name))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
		}
	}

	private static float f(String number) {
		return Float.parseFloat(number);
	}
}
