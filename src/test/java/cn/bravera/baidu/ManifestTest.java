/*
 * Checks that the app itself declares the permission named by Manifest.permission.baidu:
 * getPermissionInfo throws if no installed package declares it, and the package name shows which
 * package did.
 */
package cn.bravera.baidu;

import static org.junit.Assert.assertEquals;

import android.content.pm.PermissionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
	@Test
	public void baiduPushPermissionIsDeclaredByTheApp() throws Exception {
		PermissionInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.getPermissionInfo(Manifest.permission.baidu, 0);
		// Equal only when the declaring package is this app, not another package that happens to
		// define the same permission name.
		assertEquals("cn.bravera.baidu", info.packageName);
	}
}
