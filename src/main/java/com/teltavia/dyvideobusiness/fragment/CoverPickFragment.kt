/*
 * Lets the user choose a cover image for a video and hands the result back to the hosting
 * activity. Frames are pulled from the video into a horizontal list, and tapping a frame shows it
 * in the large preview. Confirming snapshots that preview to a PNG in the cache directory, uploads
 * it, and returns the local path, the image URL and the video network URL with RESULT_OK. A local
 * video is uploaded first, so a network video URL is always passed on. The album button skips all
 * of this and returns only the picked image path.
 */
package com.teltavia.dyvideobusiness.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltavia.basecomponent.base.BaseFragment
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.util.XHLUploadFileUtil
import com.teltavia.basecomponent.util.photo.XHLPhotoUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.dyvideobusiness.wrapper.MediaMetadataRetrieverWrapper
import com.teltavia.dyvideobusiness.wrapper.RetrieverProcessThread
import com.teltavia.videocomponent.R
import com.teltavia.videocomponent.adapter.CoverImgAdapter
import com.teltavia.videocomponent.entity.CoverImgBean
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class CoverPickFragment : BaseFragment() {
	override fun getLayoutId(): Int = R.layout.cover_pick_fragment_layout

	var selectFromAlbumImg: XHLImageView? = null
	var pickCoverImg: XHLImageView? = null
	var confirmTv: XHLTextView? = null
	var cancelTv: XHLTextView? = null
	var imgRc: RecyclerView? = null
	var mAdapter: CoverImgAdapter? = null
	/**
	 * Shared by the frame callback, the click listener and showPreView; the callback replaces its
	 * contents rather than appending.
	 */
	var data: MutableList<CoverImgBean>? = ArrayList()

	/**
	 * Taken from the host activity's "filePath" extra in initView; a missing extra becomes the
	 * text "null".
	 */
	private var videoUrl = ""
	/**
	 * Created lazily by saveImageToLocal as cacheDir/pickCover.
	 */
	var parentDir: File? = null

	// Message 1: frames are extracted, refresh the list and select the first frame
	private val mHandler = object : Handler() {
		override fun handleMessage(msg: Message) {
			super.handleMessage(msg)
			if (msg.what == 1) {
				mAdapter?.notifyDataSetChanged()
				// Goes through the click listener, so frame 0 is marked selected and previewed; on
				// an empty list the listener's size check skips it.
				mAdapter?.listener?.onCoverItemClick(0)
				dismissProgress()
			}
		}
	}

	override fun initViewInOnViewCreated(rootView: View) {
		super.initViewInOnViewCreated(rootView)

		initView()
	}

	protected fun initView() {
		imgRc = view?.findViewById(R.id.imageRc)
		pickCoverImg = view?.findViewById(R.id.selectCoverImg)
		// The drawing cache is enabled so saveImageToLocal can read whatever bitmap the preview
		// currently shows.
		pickCoverImg?.destroyDrawingCache()
		pickCoverImg?.isDrawingCacheEnabled = true
		selectFromAlbumImg = view?.findViewById(R.id.selectFromAlbumImg)
		selectFromAlbumImg?.setOnClickListener {
			gotoAlbum()
		}

		confirmTv = view?.findViewById(R.id.confirmTv)
		confirmTv?.setOnClickListener {
			showProgress()

			// An "http" prefix is taken as already remote and passed through; otherwise the
			// uploaded URL is used as the video network URL.
			if (videoUrl.startsWith("http")) {
				saveImageToLocal(videoUrl)
			} else {
				XHLUploadFileUtil.uploadFile(videoUrl, object : XHLUploadFileUtil.UploadListener {
					override fun onSuccess(fileUrl: String) {
						saveImageToLocal(fileUrl)
					}
				})
			}

		}
		cancelTv = view?.findViewById(R.id.cancelTv)
		cancelTv?.setOnClickListener {
			context?.getImplActivity()?.finish()
		}

		val intent = context?.getImplActivity()?.intent
		// Must be set before initRc, because both the retriever and the adapter read videoUrl.
		videoUrl = intent?.getStringExtra("filePath").toString()
		initRc()
	}

	private fun gotoAlbum() {
		// Requests one image; an empty result leaves the screen open.
		XHLPhotoUtil.pickImage(1) {
			if (it.size > 0) {
				val intent = Intent()
				intent.putExtra("coverImgPath", it[0])
				context?.getImplActivity()?.setResult(Activity.RESULT_OK, intent)

				context?.getImplActivity()?.finish()
			}
		}
	}

	fun saveImageToLocal(videoNetUrl: String) {
		if (parentDir == null) {
			parentDir = File("${activity?.cacheDir}${File.separator}pickCover")
		}

		if (parentDir?.exists() ==
				false) {
			parentDir?.mkdirs()
		}
		// The millisecond timestamp keeps names distinct, so the delete below only matters on a
		// repeat name.
		val imageFile = File(parentDir, "pickCover_" + System.currentTimeMillis() + ".png")
		try {
			if (imageFile.exists()) {
				imageFile.delete()
			}
			val out = FileOutputStream(imageFile)
			val bmp = pickCoverImg?.getDrawingCache()

			bmp?.compress(Bitmap.CompressFormat.PNG, 100, out)
			out.flush()
			out.close()
			val picPath = imageFile.absolutePath
			XHLUploadFileUtil.uploadFile(picPath, object : XHLUploadFileUtil.UploadListener {
				override fun onSuccess(fileUrl: String) {
					overLogic(imageFile.absolutePath, fileUrl, videoNetUrl)
				}
			})
		} catch (e: IOException) {
			e.printStackTrace()
			dismissProgress()
		}
	}

	private fun overLogic(locationImage: String, imageNetUrl: String, videoNetUrl: String) {
		val intent = Intent()
		intent.putExtra("coverImgPath", locationImage)
		intent.putExtra("coverNetImagePath", imageNetUrl)
		intent.putExtra("coverNetVideo", videoNetUrl)
		dismissProgress()
		context?.getImplActivity()?.setResult(Activity.RESULT_OK, intent)
		context?.getImplActivity()?.finish()
	}

	private fun initRc() {
		showProgress()

		data?.clear()
		val retriever = MediaMetadataRetrieverWrapper()
		retriever.setDataSource(requireActivity(), videoUrl)
		retriever.getFramesInterval(object : RetrieverProcessThread.BitmapCallBack {
			override fun onComplete(innerData: List<CoverImgBean>) {
				// Cleared again so each delivery replaces the list instead of adding to it.
				data?.clear()
				data?.addAll(innerData as MutableList<CoverImgBean>)
				mHandler.sendEmptyMessage(1)
			}
		})

		imgRc?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
		mAdapter = CoverImgAdapter(videoUrl)
		(mAdapter?.picDataList as? MutableList<CoverImgBean>)?.addAll(data as MutableList<CoverImgBean>)
		mAdapter?.listener = (object : CoverImgAdapter.CoverImgItemClickListener {
			override fun onCoverItemClick(position: Int) {
				// Ignores out-of-range taps and repeat taps on the current frame. Example: if
				// lastFocus is 2 and 5 is tapped, item 5 is selected and item 2 is cleared, both
				// rows are redrawn, and lastFocus becomes 5. A value of -1 means nothing is
				// selected yet.
				data?: return
				if (data!!.size > position) {
					if (mAdapter?.lastFocus == position) {
						return
					}
					val holder = data!![position]
					holder!!.isSelected = true
					mAdapter?.notifyItemChanged(position)
					if (mAdapter?.lastFocus != -1) {
						data!![mAdapter?.lastFocus!!]?.isSelected = false
						mAdapter?.notifyItemChanged(mAdapter?.lastFocus!!)
					}
					mAdapter?.lastFocus = position

					showPreView(position)
				}
			}
		})
		imgRc?.adapter = mAdapter
	}

	/**
	 * Wraps the frame's bitmap in a BitmapDrawable for the preview; any exception is printed and
	 * the preview keeps its previous image.
	 */
	private fun showPreView(i: Int) {
		try {
			val resources = pickCoverImg!!.resources
			val bitmap = data!![i]?.currentBitmap
			val drawable = BitmapDrawable(resources, bitmap)
			pickCoverImg?.load(drawable)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
}
