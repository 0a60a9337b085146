package com.norviLin.AniPet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MainActivityTest {

	@Test
	public void launchShowsTheGameViewWithTheLogo() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(activity.MainGame, content.getChildAt(0));
		assertEquals(Color.BLACK, activity.MainGame.m_logo.black_out.getPixel(400, 240));
		assertEquals(Color.rgb(40, 90, 160), activity.MainGame.m_logo.bit_img.getPixel(10, 10));
	}
}
