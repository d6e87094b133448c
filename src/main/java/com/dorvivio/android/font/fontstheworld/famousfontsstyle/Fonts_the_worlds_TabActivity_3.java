/*
 * Shows a grid of other apps, taken from a remote banner list, that are not installed on the
 * device, each with a remote icon, a random frame and a store link. onCreate checks connectivity,
 * sets up the shared image loader, then either builds the adapter at once from lists kept in
 * Fonts_the_worlds_Utils or starts GetImageBannerIcon to fill those lists first. The background
 * task drops installed packages and, on success, attaches the adapter. The adapter reads the
 * static packArr and namearr by position, so both lists must be filled and aligned before it is
 * set.
 */
package com.dorvivio.android.font.fontstheworld.famousfontsstyle;

import addicon.Fonts_the_worlds_AppStatusBanner;
import addicon.Fonts_the_worlds_ConstantsBanner;
import addicon.Fonts_the_worlds_Request_clickcounter;
import addicon.Fonts_the_worlds_URLsearchBanner;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.Random;

public class Fonts_the_worlds_TabActivity_3 extends Activity {
	GridView listapps;
	SimpleAdapter adapter;
	ProgressDialog pd;
	ImageLoader imgLoader;
	DisplayImageOptions imgoptions;
	/**
	 * A counter that cycles 0, 1, 2 and is used by getView to rotate the point and download button
	 * images. It advances on each getView call, not with each position, so a recycled row can get
	 * a different style when it is redrawn.
	 */
	int count = 0;
	static Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState)

	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fonts_the_worlds_tab_apps);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		listapps = (GridView) findViewById(R.id.app_list);
		// With no connection nothing is loaded and the grid stays empty; only a toast is shown.
		if (Fonts_the_worlds_AppStatusBanner.getInstance(this).isOnline(this)) {
			try {
				initImageLoader(this);
				// A true flag means the static lists already hold the results of an earlier task,
				// so the grid is built straight away.
				if (Fonts_the_worlds_Utils.packageisLoad) {
					adapter = new SimpleAdapter();
					listapps.setAdapter(adapter);
				} else {
					// The flag is set before the task runs, and onPostExecute overwrites it with
					// the result, so a failed or empty fetch lets a later onCreate start a new
					// fetch.
					Fonts_the_worlds_Utils.packageisLoad = true;
					new GetImageBannerIcon().execute();
				}
			} catch (Exception e) {

			}
		} else {
			Toast.makeText(this, "Please connect to Internet", Toast.LENGTH_SHORT).show();
		}

	}

	public class GetImageBannerIcon extends AsyncTask<Void, Void, Boolean> {
		@Override
		protected void onPreExecute() {
			// Runs on the UI thread, so this app's package name is in the shared constants before
			// doInBackground starts.
			Fonts_the_worlds_ConstantsBanner.PACKAGE_NAME = getResources().getString(R.string.packagename);
		}

		@Override
		public Boolean doInBackground(Void... params) {
			Fonts_the_worlds_URLsearchBanner ourlsearch = new Fonts_the_worlds_URLsearchBanner();
			// Two parallel arrays come back: package names, which also name the icon files, and
			// display names at matching indices.
			Fonts_the_worlds_ConstantsBanner.apppackagenamelistbanner = ourlsearch.get_app_packagename_listbanner_icon();
			Fonts_the_worlds_ConstantsBanner.appnamelistbanner = ourlsearch.get_app_packagename_listbanner();
			// The lists are replaced rather than appended to, so each fetch starts from empty.
			Fonts_the_worlds_Utils.namearr = new ArrayList<String>();
			Fonts_the_worlds_Utils.packArr = new ArrayList<String>();
			if (Fonts_the_worlds_ConstantsBanner.apppackagenamelistbanner != null) {

				for (int i = 0; i < Fonts_the_worlds_ConstantsBanner.apppackagenamelistbanner.length; i++) {
					// Packages already installed on the device are skipped.
					if (!checkPackageExist(Fonts_the_worlds_ConstantsBanner.apppackagenamelistbanner[i])) {

						Fonts_the_worlds_Utils.packArr.add(Fonts_the_worlds_ConstantsBanner.apppackagenamelistbanner[i]);
					}
				}
				for (int i = 0; i < Fonts_the_worlds_ConstantsBanner.appnamelistbanner.length; i++) {
					// Names are filtered by the package at the same index so namearr stays aligned
					// with packArr. For example, packages [a, b, c] with b installed give packArr
					// [a, c] and only the names of a and c.
					if (!checkPackageExist(Fonts_the_worlds_ConstantsBanner.apppackagenamelistbanner[i])) {

						Fonts_the_worlds_Utils.namearr.add(Fonts_the_worlds_ConstantsBanner.appnamelistbanner[i]);
					}
				}
				// Success means at least one uninstalled app remains; a null array or an
				// all-installed result gives false.
				if (Fonts_the_worlds_Utils.packArr.size() > 0) {
					return true;
				} else
					return false;
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Storing the result means a false outcome clears the flag, so the next onCreate
			// fetches again.
			Fonts_the_worlds_Utils.packageisLoad = result;

			// The adapter is attached only when there is something to show; otherwise the grid has
			// no adapter.
			if (result) {

				adapter = new SimpleAdapter();
				listapps.setAdapter(adapter);
			}

		}
	}

	class SimpleAdapter extends BaseAdapter {
		private class ViewHolder {
			TextView tvTitle;
			ImageView imageView, img_point;
			ImageView img;
			LinearLayout ll_row;
			ImageButton btndownload;
		}

		private SimpleAdapter() {
			// The display options are rebuilt into the activity field each time an adapter is
			// created. They use a transparent placeholder while loading, memory and disk caching,
			// and RGB_565, which takes half the bitmap memory of ARGB_8888.
			imgoptions = new DisplayImageOptions.Builder().showImageOnLoading(android.R.color.transparent).cacheInMemory().cacheOnDisc()
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		@Override
		public int getCount() {
			// The count comes from the static package list, which must be non-null once the
			// adapter is attached.
			return Fonts_the_worlds_Utils.packArr.size();
		}

		@Override
		public Object getItem(int position) {
			return Fonts_the_worlds_Utils.packArr.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Picks frm0, frm1 or frm2 at random on each bind and looks the drawable up by name at
			// run time; a name that is not found gives id 0. The bitmap is decoded again on every
			// bind.
			int n = new Random().nextInt(3);
			int id = getResources().getIdentifier(getPackageName() + ":drawable/frm" + n, null, null);
			Bitmap icon = BitmapFactory.decodeResource(getResources(), id);
			// render into a view
			LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			ViewHolder holder;
			// View holder pattern: the view lookups run only when a new row is inflated and are
			// cached in the tag for recycled rows.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.fonts_the_worlds_online_applist, null);
				holder = new ViewHolder();
				holder.imageView = (ImageView) convertView.findViewById(R.id.icon);
				holder.img = (ImageView) convertView.findViewById(R.id.img);
				holder.img_point = (ImageView) convertView.findViewById(R.id.img_point);
				holder.tvTitle = (TextView) convertView.findViewById(R.id.title);
				holder.btndownload = (ImageButton) convertView.findViewById(R.id.btn_install);
				holder.ll_row = (LinearLayout) convertView.findViewById(R.id.ll_row);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The first call gets style 1, the next style 2, the next style 3, then back to style
			// 1.
			if (count == 0) {
				holder.img_point.setImageResource(R.drawable.point1);
				holder.btndownload.setImageResource(R.drawable.download1_unpresed);
				count = count + 1;
			} else if (count == 1) {
				holder.img_point.setImageResource(R.drawable.point2);
				holder.btndownload.setImageResource(R.drawable.download2_unpresed);
				count = count + 1;
			} else if (count == 2) {
				holder.img_point.setImageResource(R.drawable.point3);
				holder.btndownload.setImageResource(R.drawable.download3_unpresed);
				count = 0;
			}

			// The icon URL is the base from resources, then the package name, then .png; for
			// package x.y that gives base + "x.y.png".
			String url1 = getResources().getString(R.string.addUrl1icon) + Fonts_the_worlds_Utils.packArr.get(position) + ".png";
			imgLoader.displayImage(url1, holder.imageView, imgoptions);
			holder.tvTitle.setText(Fonts_the_worlds_Utils.namearr.get(position));
			holder.img.setImageBitmap(icon);
			// Listeners are set on every bind because a recycled row must point at its new
			// position.
			holder.btndownload.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					try {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setData(Uri.parse("market://details?id=" + Fonts_the_worlds_Utils.packArr.get(position)));

						// Fires the click counter request with the target package, this app's
						// package and the tag "icon", then opens the store page.
						new Fonts_the_worlds_Request_clickcounter(Fonts_the_worlds_Utils.packArr.get(position), getPackageName(), "icon").execute();

						startActivity(intent);
					} catch (Exception e) {
					}

				}
			});

			// Tapping anywhere on the row does the same as the download button.
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					try {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setData(Uri.parse("market://details?id=" + Fonts_the_worlds_Utils.packArr.get(position)));

						new Fonts_the_worlds_Request_clickcounter(Fonts_the_worlds_Utils.packArr.get(position), getPackageName(), "icon").execute();

						startActivity(intent);
					} catch (Exception e) {
					}

				}
			});

			return convertView;
		}
	}

	/**
	 * Returns true when the package manager knows the package; any exception, such as name not
	 * found, counts as not installed.
	 */
	private boolean checkPackageExist(String packagename) {
		PackageManager packageManager = getPackageManager();
		try {
			packageManager.getPackageInfo(packagename, PackageManager.GET_META_DATA);

			return true;
		}

		catch (Exception e) {
			return false;
		}

	}

	public void initImageLoader(Context context) {
		// The loader runs at lowered thread priority, keeps one cached size per image in memory
		// and uses MD5-hashed disk cache file names. LIFO order loads the most recently requested
		// images first, which are usually the rows on screen.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		// ImageLoader is a process-wide singleton; imgLoader keeps a reference to it for the
		// adapter.
		imgLoader = ImageLoader.getInstance();
		imgLoader.init(config);
	}
}
