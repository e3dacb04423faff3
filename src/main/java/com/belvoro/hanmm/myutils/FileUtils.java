/*
 * Returns File handles for images inside a picture folder under PublicStaticData.outDir.
 */
package com.belvoro.hanmm.myutils;

import java.io.File;

/**
 * 关于文件操作的方法
 *
 */

public class FileUtils {
	public static String imagePath = PublicStaticData.outDir + "/HMM/picture/";

	/**
	 * 创建图片文件
	 */
	public static File createImageFile(String fileName) {
		File file = new File(imagePath);
		// 如果文件夹不存在则创建
		if (!file.exists() && !file.isDirectory()) {
			// Only the folder is created here, never the image file itself.
			file.mkdirs();
		}
		return new File(file, fileName);
	}
}
