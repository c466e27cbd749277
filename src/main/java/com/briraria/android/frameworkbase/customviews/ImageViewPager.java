/*
 * Shows a swipeable list of images, taken from either URL strings loaded through Glide or drawable
 * resource ids. Each setup call builds a new ImagesViewPagerAdapter, fills it and installs it with
 * setAdapter, so earlier pages and their containers are dropped. The adapter keeps one FrameLayout
 * per item. It fills that container with a fresh ImageView whenever the pager instantiates the
 * position, and empties it when the page is destroyed. Taps on an image are forwarded to the
 * listener set through setOnItemClickedListenner.
 */
package com.briraria.android.frameworkbase.customviews;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.briraria.android.frameworkbase.R;

import java.util.ArrayList;
import java.util.List;

public class ImageViewPager extends ViewPager{
	
	public ImageViewPager(Context context) {
		super(context);
	}
	
	public ImageViewPager(Context context, AttributeSet attrs){
		super(context,attrs);
	}
	
	protected ImagesViewPagerAdapter mAdapter;

	public void setupUrls(List<String> urls) {
		mAdapter = createAdapter();
	    mAdapter.setupUrls(urls);
	    setAdapter(mAdapter);
	}

	/**
	 * The array is copied into a new list and must not be null, since the for-each loop would
	 * throw on it.
	 */
	public void setupUrls(String[] urls) {
		List<String> list = new ArrayList<String>();
		for (String url : urls) {
		   list.add(url);
		}
		setupUrls(list);
	}

	public void setupDrawableIds(List<Integer> drawableIds) {
		mAdapter = createAdapter();
		mAdapter.setupDrawableIds(drawableIds);
		setAdapter(mAdapter);
	}

	public void setupDrawableIds(int[] drawableIds) {
		List<Integer> list = new ArrayList<Integer>();
		for (int drawableId : drawableIds) {
		   list.add(drawableId);
		}
		setupDrawableIds(list);
	}

	protected ImagesViewPagerAdapter createAdapter(){
	    return new ImagesViewPagerAdapter(getContext());
	}

	public class ImagesViewPagerAdapter extends PagerAdapter {
	
		/**
		 * One container per item, created during setup and reused across instantiate and destroy
		 * calls for the same position.
		 */
		private List<FrameLayout> mImageParents;
	
		private List<String> mUrls;
	
		private List<Integer> mDrawableIds;
	
		private int mCount;
		
		Context mContext;
	
		public ImagesViewPagerAdapter(Context context){
		   mCount=0;
		   mImageParents = new ArrayList<FrameLayout>();
		   mUrls = new ArrayList<String>();
		   mDrawableIds = new ArrayList<Integer>();
		   mContext=context;
		}
	
		private void setupDrawableIds(List<Integer> drawableIds) {
		   if (drawableIds != null && drawableIds.size() > 0) {
		   mDrawableIds.clear();
		   // Keeps the caller's list itself rather than a copy. Null or empty input leaves the
		   // adapter unchanged with a count of 0.
		   mDrawableIds = drawableIds;
		   for (int i = 0; i < mDrawableIds.size(); i++) {
			FrameLayout imgParent = new FrameLayout(mContext);
			mImageParents.add(imgParent);
		   }
		   mCount = mDrawableIds.size();
		   notifyDataSetChanged();
		  }
		}
	
		public void setupUrls(List<String> urls){
		  if( urls != null && urls.size() > 0){
		      mUrls.clear();
		      mUrls = urls;
		      for(int i=0;i<mUrls.size();i++)
		      {
		    	  FrameLayout imgParent = new FrameLayout(mContext);
		    	  mImageParents.add(imgParent);
		      }
		      mCount = mUrls.size();
		      notifyDataSetChanged();
		  }
		}
	
		protected ImageView createNewImageView(){
		    ImageView imgView = new ImageView(mContext);
		    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
		    imgView.setLayoutParams(params);
		    imgView.setImageResource(R.drawable.ic_launcher);
		    imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		    return imgView;
		}
	
		@Override
		public int getCount() {
			return mCount;
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			// With one container per item, as each new adapter gets, the modulo leaves the
			// position unchanged; for example, position 2 of 5 maps to container 2.
			int index = position % mImageParents.size();
			FrameLayout imgParent = mImageParents.get(index);
			imgParent.removeAllViews();
		}
		
		@Override
		public Object instantiateItem(View container, final int position) {
			int index = position % mImageParents.size();
			FrameLayout imgParent = mImageParents.get(index);
			// A new ImageView is created on every instantiation and shows the ic_launcher
			// placeholder until setImage replaces it.
			final ImageView imgView = createNewImageView();
			imgParent.addView(imgView);
			imgView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View imgv) {
					if(mListener != null){
						// The listener gets a null parent and an id of -1; only the view and the
						// position carry data.
						mListener.onItemClick(null, imgView, position, -1);
					}
				}
			});
			try{
				((ViewPager) container).addView(imgParent, 0);
			}catch(Exception ex){
				
			}
		    setImage(imgView,position);
			// The FrameLayout is the page key, matched by identity in isViewFromObject.
			return imgParent;
		}
	
		private void setImage(ImageView imgView,int position){
		   // URLs take precedence when both lists are filled, and position indexes the chosen list
		   // directly.
		   if(mUrls != null && mUrls.size() > 0){
		        Glide.with(getContext()).load(mUrls.get(position)).into(imgView);// TODO , 回收的时机
		   }
		   else if(mDrawableIds != null && mDrawableIds.size() > 0){
				imgView.setImageResource(mDrawableIds.get(position));
		   }
		}
	}
	
	AdapterView.OnItemClickListener mListener;
	
	public void setOnItemClickedListenner(AdapterView.OnItemClickListener listenner){
		mListener=listenner;
	}
}
