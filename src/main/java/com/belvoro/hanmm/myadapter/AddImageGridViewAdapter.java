/*
 * Backs a grid of picked images in which the last cell is an add placeholder, decoded from a
 * bundled bitmap in the constructor. addItem inserts before that placeholder so it stays last.
 * getView inflates one of two item layouts chosen by fromWhere, and fillView shows the delete icon
 * on every cell except the last. addAll appends after the placeholder, and both the clear flag and
 * removeAll discard it. After those calls, whatever the caller passes in decides which entry sits
 * last.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.AddPicEntity;
import com.belvoro.hanmm.myutils.ConstantEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：适配addImage
 */

public class AddImageGridViewAdapter extends BaseAdapter {

    private Context context;
    private ConstantEnum fromWhere;
    /**
     * Starts with the add cell only. It is assigned here and never reassigned, so the null checks
     * in getCount and getItem only matter for the empty case.
     */
    private List<AddPicEntity> imgList=new ArrayList<>();

    public AddImageGridViewAdapter(Context context,ConstantEnum fromWhere) {
        this.context=context;
        this.fromWhere=fromWhere;
        AddPicEntity entity=new AddPicEntity();
        entity.setImgBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.add_img));
        imgList.add(entity);//默认第一项为添加项，应该一直保持在imgList.size()-1的位置
    }

    @Override
    public int getCount() {
        return imgList!=null&&imgList.size()>0?imgList.size():0;
    }

    @Override
    public AddPicEntity getItem(int position) {
        return imgList!=null&&imgList.size()>0? imgList.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addItem(AddPicEntity entity){
        if (entity!=null){
            // Inserting at size()-1 puts the entry just before the current last element: with [A,
            // add], adding B gives [A, B, add]. On an empty list the index is -1 and add throws
            // IndexOutOfBoundsException.
            imgList.add(imgList.size()-1,entity);
        }
    }

    public void addAll(List<AddPicEntity> imgList, boolean isClearAdapterList){
        if (isClearAdapterList){
            this.imgList.clear();
        }
        if (imgList!=null&&imgList.size()>0){
            // Appended at the end, so these entries land after an existing add cell rather than
            // before it.
            this.imgList.addAll(imgList);
        }
    }

    public void removeItem(int position){
        imgList.remove(position);
    }

    public void removeAll(){
        imgList.clear();
    }

    @Override
    public View getView(final int position, View convertview, ViewGroup viewGroup) {

        AddImageGridViewAdapter.ViewHolder viewHolder;
        if (convertview == null) {
            viewHolder = new AddImageGridViewAdapter.ViewHolder();
            // Any fromWhere other than these two inflates nothing, which leaves convertview null
            // for the lookups below.
            switch (fromWhere){
                case POSTACTIVITY:
                    convertview = View.inflate(context, R.layout.item_add_image, null);
                    break;
                case DIARYACTIVITY:
                    convertview = View.inflate(context, R.layout.item_diary_add_image, null);
                    break;
                default:
                    break;
            }
            viewHolder.ivAddImg= (ImageView) convertview.findViewById(R.id.iv_item);
            viewHolder.ivDelete= (ImageView) convertview.findViewById(R.id.iv_delete);
            convertview.setTag(viewHolder);
        }else{
            viewHolder = (AddImageGridViewAdapter.ViewHolder) convertview.getTag();
        }
        if (viewHolder!=null){
            fillView(viewHolder,position);
        }
        return convertview;
    }

    class ViewHolder{
        ImageView ivAddImg;
        ImageView ivDelete;
    }

    private void fillView(ViewHolder viewHolder,int position){
        viewHolder.ivAddImg.setImageBitmap(imgList.get(position).getImgBitmap());
        // The last position is treated as the add cell and gets no delete icon. With three
        // entries, only position 2 hides it.
        if (position==imgList.size()-1){
            viewHolder.ivDelete.setVisibility(View.GONE);
        }else
            viewHolder.ivDelete.setVisibility(View.VISIBLE);

    }
}
