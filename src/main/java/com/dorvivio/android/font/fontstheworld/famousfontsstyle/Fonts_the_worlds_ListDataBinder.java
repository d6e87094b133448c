/*
 * Adapts parallel arrays of font asset file names and display names into grid rows. Each row shows
 * the display name and an alphabet sample in that font. Each row's frame is sized from the screen
 * width when the adapter is built, and new rows cycle through three decoration drawables. Tapping
 * a row's preview button starts the font preview activity with that row's file name as the "item"
 * extra, which that activity loads from the fonts/ asset folder.
 */
package com.dorvivio.android.font.fontstheworld.famousfontsstyle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Fonts_the_worlds_ListDataBinder extends BaseAdapter 
{

	LayoutInflater inflater;
	int width=0;
	int count = 0;
	int height;
	private String[] fontNames;
	private String[] fontFiles;
	private Context mContext;
	/**
	 * One holder field is shared across calls. It is reassigned at the start of every getView
	 * before use.
	 */
	ViewHolder holder;
		
	static class ViewHolder  {
		TextView tv,txt,txt2;
		ImageButton preview;
		ImageView img;
		FrameLayout frm;
		
		
	}
	public Fonts_the_worlds_ListDataBinder(Context c,String[] files,String[] names){
		inflater=(LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		fontFiles=files;
		fontNames=names;
		mContext=c;
		DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
		int screen_width = displayMetrics.widthPixels;
		// The frame width is the screen width minus 30 px and the height is half the screen width,
		// so a 1080 px screen gives 1050 × 540 frames.
		width = screen_width - 30 ;
			height = screen_width/2;

		
	}

	public int getCount(){
		// The count follows the file array. The names array must be at least as long.
		return fontFiles.length;
	}
	public Object getItem(int position){
		return null;
	}
	public long getItemId(int position){
		return 0;
	}
	public View getView(final int position, View convertView, ViewGroup parent) 
	{

		View vi=convertView;
		if(convertView==null)
		{
			// Decorations are chosen only when a view is inflated, so a recycled row keeps the
			// decoration it was created with, whatever its new position.
			vi = inflater.inflate(R.layout.fonts_the_worlds_list_row, null);
			holder = new ViewHolder();
		
			holder.frm= (FrameLayout)vi.findViewById(R.id.fram);
			holder.tv= (TextView)vi.findViewById(R.id.tvCategory);	
			holder.txt= (TextView)vi.findViewById(R.id.txt);
			holder.txt2= (TextView)vi.findViewById(R.id.txt2);
			holder.img = (ImageView)vi.findViewById(R.id.img_point);
			holder.preview = (ImageButton)vi.findViewById(R.id.preview);
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
			
			holder.frm.setLayoutParams(params);
			vi.setTag(holder);
				
				// count cycles 0, 1, 2, 0 over inflations: the first new row gets point1, the
				// second point2, the third point3 and the fourth point1 again.
				if(count == 0)
				{
				holder.img.setImageResource(R.drawable.point1);
				holder.preview.setImageResource(R.drawable.preview_unpresed);
				count++;
				}
				else if(count == 1)
				{
					holder.img.setImageResource(R.drawable.point2);
					holder.preview.setImageResource(R.drawable.preview_unpresed2);
					count++;
				}
				else if (count == 2)
				{
					holder.img.setImageResource(R.drawable.point3);
					holder.preview.setImageResource(R.drawable.preview_unpresed3);
					count = 0;
				}
				
	
		}
		else
		{
			holder=(ViewHolder)vi.getTag();
		}
		
		// A new listener is attached on every bind, so a recycled button captures the current
		// position rather than the one it was first bound to.
		holder.preview.setOnClickListener(new OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(mContext,Fonts_the_worlds_FontFlipActivity.class);
				intent.putExtra("item", fontFiles[position]);
				mContext.startActivity(intent);
			}
		});
		
		// The typeface is created from assets on each bind, including when a recycled row is bound
		// again.
		Typeface tf= Typeface.createFromAsset(mContext.getAssets(),"fonts/"+fontFiles[position]);
		
		holder.tv.setTypeface(tf);
		
		holder.txt.setTypeface(tf);
		holder.txt2.setTypeface(tf);
		
		holder.tv.setText(fontNames[position]);
		holder.txt.setText("a b c d e f g h i j k l m n o p q r s");
		holder.txt2.setText("t u v w x y z");
		
		return vi;
	}

}
