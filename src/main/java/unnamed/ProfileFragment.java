/*
 * Shows the user's profile page: a signed-in or signed-out header, shortcut buttons and a menu
 * list, each wired to a small listener class that calls back into the fields here. The view tree
 * is inflated once and reused. An avatar change flows from showPhotoPicker to the camera or
 * gallery, through a 1:1 crop to 120x120, then to a Base64 JPEG upload; the reply in onResponse
 * stores the new logo and posts to avatarHandler. The session lives in AppUtils.locationInfo, and
 * bindViews and onResume both bring the layouts back in line with it.
 */
package unnamed;

import com.norlevik.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends Fragment implements ResponseListener {

	/**
	 * Kept across onCreateView calls so binding and listener setup run only once.
	 */
	View rootView;

	/**
	 * The application context is set in onCreate, so it exists before onCreateView and outlives
	 * the hosting activity.
	 */
	Context context;

	/**
	 * Only one of the first two layouts is visible at a time, chosen by whether locationInfo is
	 * null.
	 */
	LinearLayout loggedInLayout, loggedOutLayout, avatarLayout;

	ImageView logoutButton, avatarImage;

	TextView nameText, memberIdText, extraText;

	TextView collectionText, letterText, cartText, loginText, registerText;

	/**
	 * Both handlers read this fragment's fields when a message arrives and ignore the message
	 * contents.
	 */
	Handler profileHandler = new ProfileHandler(this);

	Handler avatarHandler = new AvatarHandler(this);

	/**
	 * Finds the header views and shows the layout that matches the session; when signed in it
	 * posts to profileHandler, so the name, id and avatar are filled in after this method returns.
	 */
	private void bindViews() {
		loggedInLayout = (LinearLayout) rootView.findViewById(R.id.user_name_layout);
		loggedOutLayout = (LinearLayout) rootView.findViewById(R.id.not_login_layout);
		logoutButton = (ImageView) rootView.findViewById(R.id.logout_button);
		avatarImage = (ImageView) rootView.findViewById(R.id.user_avatar);
		nameText = (TextView) rootView.findViewById(R.id.username_field);
		memberIdText = (TextView) rootView.findViewById(R.id.member_id_field);
		extraText = (TextView) rootView.findViewById(R.id.last_login_field);
		if (AppUtils.locationInfo == null) {
			loggedOutLayout.setVisibility(View.VISIBLE);
			loggedInLayout.setVisibility(View.GONE);
			logoutButton.setVisibility(View.GONE);
		} else {
			loggedOutLayout.setVisibility(View.GONE);
			loggedInLayout.setVisibility(View.VISIBLE);
			logoutButton.setVisibility(View.VISIBLE);
			profileHandler.sendEmptyMessage(0);
		}
		// These lookups must run before setListeners, which attaches a listener to each of them.
		collectionText = (TextView) rootView.findViewById(R.id.my_collection_button);
		letterText = (TextView) rootView.findViewById(R.id.my_letter_button);
		cartText = (TextView) rootView.findViewById(R.id.cart_button);
		loginText = (TextView) rootView.findViewById(R.id.login_button);
		registerText = (TextView) rootView.findViewById(R.id.register_button);
		avatarLayout = (LinearLayout) rootView.findViewById(R.id.user_avatar_layout);
	}

	private void setListeners() {
		logoutButton.setOnClickListener(new LogoutClickListener(this));
		collectionText.setOnClickListener(new CollectionClickListener(this));
		letterText.setOnClickListener(new LetterClickListener(this));
		cartText.setOnClickListener(new CartClickListener(this));
		loginText.setOnClickListener(new LoginClickListener(this));
		registerText.setOnClickListener(new RegisterClickListener(this));
		avatarLayout.setOnClickListener(new AvatarClickListener(this));
	}

	/**
	 * loadDays fills AppUtils.dayItems before the adapter wraps it, and MenuItemClickListener
	 * indexes that same list.
	 */
	private void initMenuList() {
		AppUtils.loadDays(context);
		SingleTextAdapter menuAdapter = new SingleTextAdapter(context, AppUtils.dayItems);
		ListView menuList = (ListView) rootView.findViewById(R.id.profile_menu_list);
		menuList.setAdapter(menuAdapter);
		menuList.setOnItemClickListener(new MenuItemClickListener(this));
	}

	final void showPhotoPicker() {
		// The order matters: indices 0 and 1 are the which values that PhotoSourceClickListener
		// switches on.
		String[] methods = {"手机拍照", "手机相册"};

		AlertDialog.Builder methodBuilder = new AlertDialog.Builder(getActivity());
		methodBuilder.setTitle("上传照片");
		methodBuilder.setItems(methods, new PhotoSourceClickListener(this));
        methodBuilder.setNegativeButton("取消", null);
        methodBuilder.create().show();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only the first call inflates and wires the views; later calls reuse rootView.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.profile_layout, container, false);
			bindViews();
			setListeners();
			initMenuList();
		}
		// A reused rootView can still be attached to its old container, and adding a view that
		// already has a parent throws, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 6 is the login screen's result; code 7 is handled the same way and also
        // reveals the logout button.
        if (requestCode == 6 && resultCode == 6)
        	logoutButton.setVisibility(View.VISIBLE);
        if (requestCode == 7 && resultCode == 7)
        	logoutButton.setVisibility(View.VISIBLE);
        if (data != null) {
        	// Camera path: the camera returns a small bitmap in the data extra, which is passed to
        	// the crop activity with a 1:1 aspect, 120x120 output and inline return; the crop
        	// reply comes back as code 4.
        	if (requestCode == 1) {
        		Bundle extras = data.getExtras();
        		if (extras != null) {
        			Bitmap firstBitmap = (Bitmap) extras.get("data");
        			Intent cropIntent = new Intent("com.android.camera.action.CROP");
        			cropIntent.setType("image/*");
        			cropIntent.putExtra("data", firstBitmap);
        			cropIntent.putExtra("crop", "true");
        			cropIntent.putExtra("aspectX", 1);
        			cropIntent.putExtra("aspectY", 1);
        			cropIntent.putExtra("outputX", 120);
        			cropIntent.putExtra("outputY", 120);
        			cropIntent.putExtra("return-data", true);
        			startActivityForResult(cropIntent, 4);
        		}
        	}
        	if (requestCode == 4) {
        		// Camera crops are read straight from the intent, while gallery crops below go
        		// through getExtras; both read the data extra.
        		Bitmap finalBitmap = data.getParcelableExtra("data");
        		if (finalBitmap != null) {
        			ByteArrayOutputStream base64Stream = new ByteArrayOutputStream();
        			// Compressed to JPEG at quality 70 in memory, then Base64 encoded with DEFAULT
        			// flags, which wrap lines at 76 characters.
        			finalBitmap.compress(Bitmap.CompressFormat.JPEG, 70, base64Stream);
        			// The rounded preview is shown at once, before the server accepts the upload.
        			avatarImage.setImageBitmap(AppUtils.roundBitmap(finalBitmap, 13));
        			String base64Image = new String(Base64.encode(base64Stream.toByteArray(), Base64.DEFAULT));
        			try {
            			// Needs a signed-in user for the id; any exception here, including a
            			// missing session, is only printed.
            			ApiRequest uploadRequest = ApiRequest.uploadImage(String.valueOf(AppUtils.locationInfo.getId()), base64Image);
                		// This fragment is passed as the ResponseListener, so the reply arrives in
                		// onResponse.
                		new HttpRequestTask(uploadRequest, this);
        			} catch (Exception e) {
        				e.printStackTrace();
        			}
        		}
        	}
        	// Gallery path: the picked image address is cropped with the same settings, and the
        	// reply comes back as code 3.
        	if (requestCode == 2) {
        		Intent cropIntent = new Intent("com.android.camera.action.CROP");
        		cropIntent.setDataAndType(data.getData(), "image/*");
        		cropIntent.putExtra("crop", "true");
        		cropIntent.putExtra("aspectX", 1);
        		cropIntent.putExtra("aspectY", 1);
        		cropIntent.putExtra("outputX", 120);
        		cropIntent.putExtra("outputY", 120);
        		cropIntent.putExtra("return-data", true);
        		startActivityForResult(cropIntent, 3);
        	}
        	if (requestCode == 3) {
        		Bundle extras = data.getExtras();
        		if (extras != null) {
        			Bitmap finalBitmap = extras.getParcelable("data");
        			if (finalBitmap != null) {
        				ByteArrayOutputStream base64Stream = new ByteArrayOutputStream();
        				finalBitmap.compress(Bitmap.CompressFormat.JPEG, 70, base64Stream);
        				avatarImage.setImageBitmap(AppUtils.roundBitmap(finalBitmap, 13));
        				String base64Image = new String(Base64.encode(base64Stream.toByteArray(), Base64.DEFAULT));
        				try {
            				ApiRequest uploadRequest = ApiRequest.uploadImage(String.valueOf(AppUtils.locationInfo.getId()), base64Image);
                			new HttpRequestTask(uploadRequest, this);
        				} catch (Exception e) {
        					e.printStackTrace();
        				}
        			}
        		}
        	}
        	super.onActivityResult(requestCode, resultCode, data);
        }
	}

    @Override
    public void onResponse(final int requestId, final String responseText) {
        switch (requestId) {
            case 30:
            try {
                JSONObject json = new JSONObject(responseText);
                switch (json.getInt("errorid")) {
                case 0:
                    String uploadedAvatarUrl = AppUtils.getStringOrEmpty(json, "logo");
                    AppUtils.locationInfo.setLogo(uploadedAvatarUrl);
                    PlatformDbHelper dbHelper = new PlatformDbHelper(context);
                    dbHelper.saveRecord(AppUtils.locationInfo);
                    dbHelper.close();
                    avatarHandler.sendEmptyMessage(0);
                    break;
                default:
                    break;
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onError(final String exceptionMessage) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity().getApplicationContext();
    }

    @Override
    public void onResume() {
		super.onResume();
        if (AppUtils.locationInfo == null) {
			loggedOutLayout.setVisibility(View.VISIBLE);
			loggedInLayout.setVisibility(View.GONE);
			logoutButton.setVisibility(View.GONE);
		} else {
			loggedInLayout.setVisibility(View.VISIBLE);
			loggedOutLayout.setVisibility(View.GONE);
			logoutButton.setVisibility(View.VISIBLE);
			profileHandler.sendEmptyMessage(0);
		}
    }

    @Override
    public void onStop() {
		super.onStop();
		// Any code that reads AppUtils.cityId sees 0 after this page stops.
		AppUtils.cityId = 0;
	}
}
