/*
 * Handles the choice made in the upload-photo dialog built by showPhotoPicker. Item 0 (take photo)
 * starts the camera with request code 1, and item 1 (phone album) opens the image picker with
 * request code 2. ProfileFragment.onActivityResult then sends each result on to cropping.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

class PhotoSourceClickListener implements DialogInterface.OnClickListener {

	final ProfileFragment fragment;

	PhotoSourceClickListener(final ProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		switch (which) {
		case 0:
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			fragment.startActivityForResult(cameraIntent, 1);
			break;
		case 1:
			Intent galleryIntent = new Intent(Intent.ACTION_PICK, null);
			// Limits the picker to images in external media storage.
			galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			fragment.startActivityForResult(galleryIntent, 2);
			break;
		default:
		}
	}
}
