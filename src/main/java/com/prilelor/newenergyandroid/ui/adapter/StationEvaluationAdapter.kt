/*
 * Binds one station review per row in a paged list (the adapter also implements LoadMoreModule).
 * Each bind fills the avatar, the nickname (masked when it is a phone number), the text, the date,
 * the star rating, a nested three-column photo grid and the first reply. Every optional block is
 * explicitly shown or hidden on each bind, so a recycled row never keeps the previous review's
 * state. Taps on a photo are forwarded, with the row's image URLs, to the listener registered
 * through setOnItemImageClickListener.
 */
package com.prilelor.newenergyandroid.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.StationEvaluation
import com.prilelor.newenergyandroid.utils.Utils
import com.prilelor.newenergyandroid.widget.NiceImageView
import com.zhan.ktwing.ext.getDp2px
import io.cabriole.decorator.ColumnProvider
import io.cabriole.decorator.GridMarginDecoration
import per.wsj.library.AndRatingBar

class StationEvaluationAdapter :
        BaseQuickAdapter<StationEvaluation, BaseViewHolder>(R.layout.item_station_evaluation),
        LoadMoreModule {
    /**
     * Left uninitialised until setOnItemImageClickListener is called; the click handler checks
     * isInitialized first, so photo taps before registration are silently dropped.
     */
    private lateinit var onItemImageClickListener: OnItemImageClickListener
    interface OnItemImageClickListener {
        /**
         * Receives the tapped cell position and the list of non-null photo URLs of that review.
         */
        fun onnItemImageClick(index: Int, list: List<String>)
    }

    override fun convert(holder: BaseViewHolder, item: StationEvaluation) {
        val avatar = holder.getView<NiceImageView>(R.id.imvUserAvatar)
        // The attachment id takes priority over headImgURL, with the default drawable last. The
        // Glide chain returns a non-null target, so the elvis fallbacks run only when the
        // preceding field is null, not when loading fails; a failed load falls back to the error
        // drawable instead.
        item.attachmentDTO?.let {
            Glide.with(context)
                .load(Utils.imgUrl(it.id))
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .error(R.drawable.ic_avatar_default)
                .into(avatar)
        } ?: item.headImgURL?.let {
            Glide.with(context)
                .load(it)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .error(R.drawable.ic_avatar_default)
                .into(avatar)
        } ?: let {
            // This `let` runs on the adapter itself and only sets the default avatar when both
            // sources are null.
            avatar.setImageResource(R.drawable.ic_avatar_default)
        }

        //手机号昵称中间四位打码
        item.nickName?.let {
            // Keeps the first three characters and everything from index 7, so an 11-digit number
            // such as 13812345678 is shown as 138****5678.
            if (Utils.isPhone(it)) {
                val header = it.substring(0, 3)
                val last = it.substring(7, it.length)
                holder.setText(R.id.txvNickname, "$header****$last")
            } else {
                holder.setText(R.id.txvNickname, item.nickName)
            }
        } ?: holder.setText(R.id.txvNickname, item.nickName)

        holder.setText(R.id.txvComment, item.content)

        // Keeps the first ten characters and swaps dashes for slashes, e.g. "yyyy-MM-dd hh:mm"
        // becomes "yyyy/MM/dd"; substring throws if evaluateTime is shorter than ten characters.
        item.evaluateTime.substring(0,10).replace("-","/").let {
            holder.setText(R.id.txvCommentTime, it)
        }

        holder.getView<AndRatingBar>(R.id.rbScore).rating = item.grade

        item.photos?.let {
            if (it.isNotEmpty()) {
                holder.setGone(R.id.rvCommentImage, false)
                val rvCommentImage = holder.getView<RecyclerView>(R.id.rvCommentImage)
                // This setup runs only while the nested list has no adapter, which is the first
                // bind of this row view. The click listener and the images are set on every bind.
                if (null == rvCommentImage.adapter) {
                    // Removes any decorations already on the recycled view so the grid margins are
                    // not added twice.
                    while (rvCommentImage.itemDecorationCount > 0) {
                        rvCommentImage.removeItemDecorationAt(0)
                    }
                    // The margin decoration declares three columns, matching the GridLayoutManager
                    // span count set below.
                    rvCommentImage.addItemDecoration(
                        GridMarginDecoration(
                            getDp2px(8),
                            object : ColumnProvider {
                                override fun getNumberOfColumns(): Int {
                                    return 3
                                }
                            },
                            orientation = RecyclerView.VERTICAL
                        )
                    )

                    rvCommentImage.layoutManager = GridLayoutManager(rvCommentImage.context, 3)
                    rvCommentImage.adapter = StationCommentImageAdapter()
                }
                val imageAdapter = rvCommentImage.adapter as StationCommentImageAdapter
                // Re-set on every bind so the closure captures this review's photos rather than
                // those of an earlier row bound to the same view. The URL list is built at tap
                // time and skips photos whose url is null.
                imageAdapter.setOnItemClickListener { adapter, _, position ->
                        val images = mutableListOf<String>()
                        it.forEach {
                            it.url?.let {
                                images.add(it)
                            }
                        }
                        if (::onItemImageClickListener.isInitialized) {
                            onItemImageClickListener.onnItemImageClick(position, images)
                        }
                    }
                // Replaces the nested adapter's data with a copy of this review's photos.
                imageAdapter.setNewInstance(it.toMutableList())
            } else {
                holder.setGone(R.id.rvCommentImage, true)
            }
        } ?: let {
            holder.setGone(R.id.rvCommentImage, true)
        }

        // Only the first reply is shown; a null or empty list hides the reply block.
        item.replyList?.let {
            if (it.isNotEmpty()) {
                holder.setGone(R.id.llCustomerComment, false)
                holder.setText(R.id.txvCustomerComment, it[0].replyContent)
            } else {
                holder.setGone(R.id.llCustomerComment, true)
            }
        } ?: let {
            holder.setGone(R.id.llCustomerComment, true)
        }
    }

    fun  setOnItemImageClickListener(imageClickListener :OnItemImageClickListener){
        onItemImageClickListener = imageClickListener
    }
}
