/*
 * Shows a grid of ConfigBean items that the user can toggle on and off, each cell drawing its name
 * plus one of two icon sets picked by normalId. setData stores the context and builds the adapter,
 * so it must run before anything reads the adapter or getChoiceDatas. The inner adapter keeps an
 * on/off entry per position; a tap on a cell flips its entry, rebuilds the list of chosen
 * positions and redraws the grid. getChoiceDatas hands out that list, which is refilled in place
 * on every tap rather than replaced.
 */
package com.vallavan.lime.wiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallavan.lime.R;
import com.vallavan.timolib.bean.ConfigBean;

import java.util.ArrayList;
import java.util.List;

public class ConfigChoiceGridView extends GridView {
	/**
	 * Null until setData runs; getAdapter and getChoiceDatas both read through it.
	 */
	private AdapterSingleChoice adapter;
	/**
	 * Assigned in setData before the adapter is built, because the adapter constructor reads it to
	 * obtain a LayoutInflater.
	 */
	private Context ctx;

	public ConfigChoiceGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public ConfigChoiceGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ConfigChoiceGridView(Context context) {
		super(context);
	}
	
	/**
	 * Builds a fresh adapter, so every earlier selection resets to off. type must be non-null
	 * here, since the adapter constructor calls type.size() to seed the on/off map.
	 */
	public void setData(Context ctx, List<ConfigBean> type) {
		this.ctx = ctx;
		adapter = new AdapterSingleChoice(type);
		setAdapter(adapter);
	}

	/**
	 * Narrows the return type so callers get AdapterSingleChoice without a cast; returns null
	 * before setData.
	 */
	@Override
	public AdapterSingleChoice getAdapter() {
		return adapter;
	}

	/**
	 * Each cell toggles on its own, so any number of cells can be on at once.
	 */
	public class AdapterSingleChoice extends BaseAdapter {
		private LayoutInflater inflater;
		/**
		 * Chosen positions in ascending order; starts empty and is cleared and refilled on each
		 * tap, so the object handed out by getChoiceDatas stays current.
		 */
		private List<Integer> datas = new ArrayList<Integer>();
		/**
		 * Key is the 0-based position and value is whether that cell is on; the constructor puts
		 * every key from 0 to n-1, so get never returns null for a shown position.
		 */
		private SparseArray<Boolean> sparseArray;
		private List<ConfigBean> type;
		
		public AdapterSingleChoice(List<ConfigBean> type) {
			this.type = type;
			inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			sparseArray = new SparseArray<Boolean>();
			
			// Seeds every position as off, e.g. three beans give keys 0, 1 and 2, all false.
			for(int i = 0;i < type.size();i++) {
				sparseArray.put(i, false);
			}
		}

		@Override
		public int getCount() {
			return type == null ? 0 : type.size();
		}

		@Override
		public ConfigBean getItem(int position) {
			return type.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			ViewHolder holder;
			// The three child views are inflated and looked up only once per cell; recycled cells
			// reuse them through the tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_config_choice_gridview, parent, false);
				holder.tv = (TextView) convertView.findViewById(R.id.config_tv);
				holder.root = (RelativeLayout) convertView.findViewById(R.id.config_root);
				holder.img = (ImageView) convertView.findViewById(R.id.config_img);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// A new listener is set on every bind because the closure captures position; a
			// recycled cell would otherwise toggle the item it showed before.
			holder.root.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Flips this cell, then scans keys 0 to size-1 in order: with three items and
					// cells 0 and 2 on, datas becomes [1, 3].
					sparseArray.put(position, !sparseArray.get(position));
					if(datas == null) {
						datas = new ArrayList<Integer>();
					} else {
						datas.clear();
					}
					
					// selected items are reported as 1-based positions
					for(int i = 0; i < sparseArray.size();i++) {
						if(sparseArray.get(i)) {
							datas.add(i + 1);
						}
					}
					// Redraws every cell, so the tapped one picks up its new colour and icon
					// through getView.
					notifyDataSetChanged();
				}
			});
			
			holder.tv.setText(type.get(position).getName());
			// The on state uses the first colour and the on-state drawables; the else branch
			// mirrors it with the second colour and the off-state drawables.
			if(sparseArray.get(position)) {
				holder.tv.setTextColor(Color.parseColor("#05BCA5"));
				// normalId picks the drawable; only ids 1 to 24 match a branch, and any other id
				// sets no image, so the ImageView keeps whatever drawable it last showed.
				if (type.get(position).getNormalId() == 1) {
					holder.img.setImageResource(R.drawable.icon_intelligent_lock_selected);					
				}	else if (type.get(position).getNormalId() == 2) {
					holder.img.setImageResource(R.drawable.icon_maojin_selected);
				}else if (type.get(position).getNormalId() == 3) {
					holder.img.setImageResource(R.drawable.icon_xishuyongpin_selected);					
				}else if (type.get(position).getNormalId() == 4) {
					holder.img.setImageResource(R.drawable.icon_yuchi_selected);					
				}else if (type.get(position).getNormalId() == 5) {
					holder.img.setImageResource(R.drawable.icon_tuoxie_selected);
				}	else if (type.get(position).getNormalId() == 6) {
					holder.img.setImageResource(R.drawable.icon_dianshi_selected);
				}else if (type.get(position).getNormalId() == 7) {
					holder.img.setImageResource(R.drawable.kongtiao1);
				}else if (type.get(position).getNormalId() == 8) {
					holder.img.setImageResource(R.drawable.shafa1);
				}else if (type.get(position).getNormalId() == 9) {
					holder.img.setImageResource(R.drawable.wuxianwangluo1);
				}else if (type.get(position).getNormalId() == 10) {
					holder.img.setImageResource(R.drawable.diannao1);
				}else if (type.get(position).getNormalId() == 11) {
					holder.img.setImageResource(R.drawable.bingxiang1);
				}else if (type.get(position).getNormalId() == 12) {
					holder.img.setImageResource(R.drawable.weibolu1);
				}else if (type.get(position).getNormalId() == 13) {
					holder.img.setImageResource(R.drawable.xiyiji1);
				}else if (type.get(position).getNormalId() == 14) {
					holder.img.setImageResource(R.drawable.reshuihu1);
				}else if (type.get(position).getNormalId() == 15) {
					holder.img.setImageResource(R.drawable.zhuozi1);
				}else if (type.get(position).getNormalId() == 16) {
					holder.img.setImageResource(R.drawable.reshuiqi1);
				}else if (type.get(position).getNormalId() == 17) {
					holder.img.setImageResource(R.drawable.nuanqi1);
				}else if (type.get(position).getNormalId() == 18) {
					holder.img.setImageResource(R.drawable.dianhua1);
				}else if (type.get(position).getNormalId() == 19) {
					holder.img.setImageResource(R.drawable.yongchi1);
				}else if (type.get(position).getNormalId() == 20) {
					holder.img.setImageResource(R.drawable.canju1);
				}else if (type.get(position).getNormalId() == 21) {
					holder.img.setImageResource(R.drawable.yigui1);
				}else if (type.get(position).getNormalId() == 22) {
					holder.img.setImageResource(R.drawable.yaju1);
				}else if (type.get(position).getNormalId() == 23) {
					holder.img.setImageResource(R.drawable.ranqizao1);
				}else if (type.get(position).getNormalId() == 24) {
					holder.img.setImageResource(R.drawable.dianti1);
				}
			} else {
				holder.tv.setTextColor(Color.parseColor("#333333"));
				
				// Same id-to-drawable mapping as the on branch, using the off-state drawables.
				if (type.get(position).getNormalId() == 1) {
					holder.img.setImageResource(R.drawable.zhinengsuo0);					
				}	else if (type.get(position).getNormalId() == 2) {
					holder.img.setImageResource(R.drawable.maojin0);
				}else if (type.get(position).getNormalId() == 3) {
					holder.img.setImageResource(R.drawable.xishuyongpin0);					
				}else if (type.get(position).getNormalId() == 4) {
					holder.img.setImageResource(R.drawable.yuchi0);					
				}else if (type.get(position).getNormalId() == 5) {
					holder.img.setImageResource(R.drawable.tuoxie0);
				}	else if (type.get(position).getNormalId() == 6) {
					holder.img.setImageResource(R.drawable.dianshi0);
				}else if (type.get(position).getNormalId() == 7) {
					holder.img.setImageResource(R.drawable.kongtiao0);
				}else if (type.get(position).getNormalId() == 8) {
					holder.img.setImageResource(R.drawable.shafa0);
				}else if (type.get(position).getNormalId() == 9) {
					holder.img.setImageResource(R.drawable.wuxianwangluo0);
				}else if (type.get(position).getNormalId() == 10) {
					holder.img.setImageResource(R.drawable.diannao0);
				}else if (type.get(position).getNormalId() == 11) {
					holder.img.setImageResource(R.drawable.bingxiang0);
				}else if (type.get(position).getNormalId() == 12) {
					holder.img.setImageResource(R.drawable.weibolu0);
				}else if (type.get(position).getNormalId() == 13) {
					holder.img.setImageResource(R.drawable.xiyiji0);
				}else if (type.get(position).getNormalId() == 14) {
					holder.img.setImageResource(R.drawable.reshuihu0);
				}else if (type.get(position).getNormalId() == 15) {
					holder.img.setImageResource(R.drawable.zhuozi0);
				}else if (type.get(position).getNormalId() == 16) {
					holder.img.setImageResource(R.drawable.reshuiqi0);
				}else if (type.get(position).getNormalId() == 17) {
					holder.img.setImageResource(R.drawable.nuanqi0);
				}else if (type.get(position).getNormalId() == 18) {
					holder.img.setImageResource(R.drawable.dianhua0);
				}else if (type.get(position).getNormalId() == 19) {
					holder.img.setImageResource(R.drawable.yongchi0);
				}else if (type.get(position).getNormalId() == 20) {
					holder.img.setImageResource(R.drawable.canju0);
				}else if (type.get(position).getNormalId() == 21) {
					holder.img.setImageResource(R.drawable.yigui0);
				}else if (type.get(position).getNormalId() == 22) {
					holder.img.setImageResource(R.drawable.yaju0);
				}else if (type.get(position).getNormalId() == 23) {
					holder.img.setImageResource(R.drawable.ranqizao0);
				}else if (type.get(position).getNormalId() == 24) {
					holder.img.setImageResource(R.drawable.dianti0);
				}
			}

			return convertView;
		}

		/**
		 * Cached child views, stored as the cell's tag.
		 */
		private class ViewHolder {
			TextView tv;
			RelativeLayout root;
			ImageView img;
		}
	}
	/**
	 * Returns the adapter's live list of chosen positions; setData must have run first, since
	 * adapter is null until then.
	 */
	public List<Integer> getChoiceDatas() {
		return adapter.datas;
	}
}
