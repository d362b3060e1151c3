/*
 * Lets the user type a vehicle plate of seven or eight characters on an in-app keyboard and
 * returns it to the caller. Eight text slots in llValue hold one character each. inputIndex names
 * the slot being edited, updateIndex outlines that slot, and keyboardUpdate shows the province
 * grid for index 0 or the character grid for any other index, re-marking which keys of the second
 * grid carry status 1 for that slot. Key taps write through the adapters' click handlers, then
 * refresh the keyboard, the outline and the confirm button, which canStateByPlate enables from
 * slots 0 to 6. A plate passed in by intent prefills the slots, and confirm sends the joined slots
 * back as the activity result.
 */
package com.prilelor.newenergyandroid.ui.activity.car

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.databinding.ActivityEditPlateBinding
import com.prilelor.newenergyandroid.extensions.gone
import com.prilelor.newenergyandroid.extensions.setOnSingleClickListener
import com.prilelor.newenergyandroid.extensions.visible
import com.prilelor.newenergyandroid.model.EditPlate
import com.prilelor.newenergyandroid.ui.adapter.EditPlateAdapter
import com.prilelor.newenergyandroid.ui.base.BaseActivity
import com.prilelor.newenergyandroid.ui.dvider.SpaceItemDecoration
import com.prilelor.newenergyandroid.utils.DisplayUtils
import com.prilelor.newenergyandroid.widget.RoundTextView
import com.zhan.ktwing.ext.dp2px

class EditPlateActivity : BaseActivity<ActivityEditPlateBinding>() {
    /**
     * Screen width in pixels, read in init from the application object so it is known before
     * onCreate.
     */
    private var totalW = 0
    /**
     * Fixed width handed to every key of both grids by intiList.
     */
    private var itemW = 0

    /**
     * Adapter of the province grid rcList; its click handler only ever writes txvValue1.
     */
    private lateinit var editPlateAdapter: EditPlateAdapter
    /**
     * Adapter of the character grid rcList2. keyboardUpdate replaces its items at fixed positions,
     * so intiList must assign it before keyboardUpdate first runs.
     */
    private lateinit var editPlateAdapter2: EditPlateAdapter

    /**
     * Keys of the province grid. Every entry has status 0 except the last, whose empty name and
     * status 2 make it the delete key in the rcList click handler.
     */
    private val licenseList: List<EditPlate> = listOf(
        EditPlate("京",0),
        EditPlate("津",0),
        EditPlate("晋",0),
        EditPlate("冀",0),
        EditPlate("蒙",0),
        EditPlate("辽",0),
        EditPlate("吉",0),
        EditPlate("黑",0),
        EditPlate("沪",0),
        EditPlate("苏",0),
        EditPlate("浙",0),
        EditPlate("皖",0),
        EditPlate("闽",0),
        EditPlate("赣",0),
        EditPlate("鲁",0),
        EditPlate("豫",0),
        EditPlate("鄂",0),
        EditPlate("湘",0),
        EditPlate("粤",0),
        EditPlate("桂",0),
        EditPlate("琼",0),
        EditPlate("渝",0),
        EditPlate("川",0),
        EditPlate("贵",0),
        EditPlate("云",0),
        EditPlate("藏",0),
        EditPlate("甘",0),
        EditPlate("陕",0),
        EditPlate("青",0),
        EditPlate("宁",0),
        EditPlate("新",0),
        EditPlate("W",0),
        EditPlate("",2)
    )
    /**
     * Keys of the character grid. keyboardUpdate addresses entries by position: 0 to 9 are the
     * digits, 17 is "O", 19 is "学", 29 is "警", 37 is "港" and 38 is "澳". Inserting or reordering
     * entries would move those status changes onto other keys. The last entry (empty name, status
     * 2) is the delete key handled in setValue.
     */
    private val plateList: List<EditPlate> = listOf(
        EditPlate("1",0),
        EditPlate("2",0),
        EditPlate("3",0),
        EditPlate("4",0),
        EditPlate("5",0),
        EditPlate("6",0),
        EditPlate("7",0),
        EditPlate("8",0),
        EditPlate("9",0),
        EditPlate("0",0),
        EditPlate("Q",0),
        EditPlate("W",0),
        EditPlate("E",0),
        EditPlate("R",0),
        EditPlate("T",0),
        EditPlate("Y",0),
        EditPlate("U",0),
        EditPlate("O",0),
        EditPlate("P",0),
        EditPlate("学",0),
        EditPlate("A",0),
        EditPlate("S",0),
        EditPlate("D",0),
        EditPlate("F",0),
        EditPlate("G",0),
        EditPlate("H",0),
        EditPlate("J",0),
        EditPlate("K",0),
        EditPlate("L",0),
        EditPlate("警",0),
        EditPlate("Z",0),
        EditPlate("X",0),
        EditPlate("C",0),
        EditPlate("V",0),
        EditPlate("B",0),
        EditPlate("N",0),
        EditPlate("M",0),
        EditPlate("港",0),
        EditPlate("澳",0),
        EditPlate("",2)
    )

    /**
     * Starts as "" from init and takes the BUNDLE_MY_CAR_ID extra in obtainParams when the intent
     * carries one.
     */
    private var carId: String? = null

    /**
     * The incoming plate from the BUNDLE_MY_CAR extra, as read by obtainParams.
     */
    private var plateNumber: String? = null

    /**
     * value1 == 0  value2 == 1  value3 == 2  value4 == 3 value5 == 4 value6 == 5
     * value7 == 6 value8 == 7
     * */
    internal var inputIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_plate
    }

    override fun getToolbarTitleId(): Int {
        return R.string.title_edit_plate
    }

    /**
     * Runs at construction, before onCreate, so itemW is ready when intiList passes it to both
     * adapters.
     */
    init {
        totalW = DisplayUtils.getScreenWidthPixels(CustomApplication.inst)
        // Screen width minus twelve 6dp gaps, split into nine keys. If 6.dp2px gives 18 on a 1080
        // px screen, (1080 - 18 * 12) / 9 = 96 px per key.
        itemW = (totalW - 6.dp2px * 12) / 9
        carId = ""
    }


    /**
     * Order matters. intiList must build both adapters before obtainParams, because a prefilled
     * plate makes obtainParams call keyboardUpdate. That call writes into the lateinit
     * editPlateAdapter2, which would throw if not yet assigned. updateIndex and canStateByPlate
     * then run for the final inputIndex whether or not anything was prefilled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI(findViewById(R.id.llRootView))
        // Posted so it runs after layout. The first slot's height is set to its width parameter.
        // That same LayoutParams instance is then assigned to every slot, so all eight share one
        // object and any later change to it applies to all of them.
        binding.txvValue1.post {
            val layoutParams = binding.txvValue1.layoutParams
            layoutParams.height = layoutParams.width
            binding.llValue.children.forEach {
                it.layoutParams = layoutParams
            }
        }
        intiList()
        obtainParams()
        updateIndex()
        canStateByPlate()
    }


    /**
     * Wires the close button, the confirm button and the slot taps. Close slides rlLayout away
     * with tranlate_dialog_in and hides it only when the animation ends.
     */
    override fun initListener() {
        super.initListener()
        binding.btnClose.setOnSingleClickListener {
            val animation = AnimationUtils.loadAnimation(this, R.anim.tranlate_dialog_in)
            animation.setAnimationListener(object :Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // Once hidden, the keyboard stays away until showKeyboard runs again, which
                    // keyboardUpdate triggers on the next slot or key tap.
                    binding.rlLayout.gone()
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            animation.fillAfter = true
            binding.rlLayout.startAnimation(animation)
        }
        binding.btnConfirm.setOnSingleClickListener {
            backPlate()
        }
        // index的变换
        binding.llValue.children.forEachIndexed {index, view ->
            view.setOnSingleClickListener {
                // A tapped slot becomes the edited one. Index 7 is refused while txvValue7 holds
                // 学, 港, 澳 or 警: focus falls back to 6, matching setValue, which treats such a
                // seventh character as the end of the plate.
                inputIndex = index
                if (index==7 && when(binding.txvValue7.text.toString()) {
                        "学","港","澳","警" -> true
                        else -> false
                    }){
                    inputIndex = 6
                }
                updateIndex()
                keyboardUpdate()
            }
        }
    }

    /**
     * Builds both grids as centered flexbox rows of width itemW with stable ids.
     */
    private fun intiList() {
        binding.rcList.run {
            addItemDecoration(SpaceItemDecoration(3.dp2px))
            layoutManager =  FlexboxLayoutManager(this@EditPlateActivity).apply {
                justifyContent = JustifyContent.CENTER
            }
            editPlateAdapter = EditPlateAdapter().apply {
                setHasStableIds(true)
                setItemWidth(itemW)
                // Province tap. A real province key fills txvValue1 and sets index 1, so
                // keyboardUpdate switches to the character grid. The delete key clears txvValue1
                // and keeps index 0, so the province grid stays. In both cases inputIndex is
                // overwritten, whatever it was before.
                setOnItemClickListener { adapter1, view,position ->
                    val item = editPlateAdapter.data[position]
                    inputIndex = 0
                    if (item.status!=2){
                        inputIndex = 1
                        binding.txvValue1.text = item.name
                    }else{
                        inputIndex = 0
                        binding.txvValue1.text = ""
                    }
                    keyboardUpdate()
                    updateIndex()
                    canStateByPlate()
                }
            }
            adapter = editPlateAdapter
            // Each adapter gets its own copy from toMutableList, so the setData replacements leave
            // licenseList and plateList untouched.
            editPlateAdapter.setNewInstance(licenseList.toMutableList())
        }
        binding.rcList2.run {
            addItemDecoration(SpaceItemDecoration(1.dp2px))
            layoutManager =  FlexboxLayoutManager(this@EditPlateActivity).apply {
                justifyContent = JustifyContent.CENTER
            }
            editPlateAdapter2 = EditPlateAdapter().apply {
                setHasStableIds(true)
                (this@run).setItemAnimator(null)
                setItemWidth(itemW)
                // Character tap. setValue writes or deletes at inputIndex, and the keyboard is
                // then reconfigured for the new index before the outline and confirm state are
                // refreshed.
                setOnItemClickListener { adapter1, view,position ->
                    val item = editPlateAdapter2.data[position]
                    setValue(item)
                    keyboardUpdate()
                    updateIndex()
                    canStateByPlate()
                }
            }
            adapter = editPlateAdapter2
            editPlateAdapter2.setNewInstance(plateList.toMutableList())
        }
    }

    /**
     * Acts only on the slot at inputIndex. A status 1 key does nothing. The status 2 delete key
     * clears the slot if it has text; otherwise it only moves inputIndex back one, without
     * clearing the previous slot. A status 0 key writes its name and advances, except at index 7,
     * which is overwritten in place.
     */
    private fun setValue(item: EditPlate) {
        var isCardin = true
        // isCardin stops the walk after the first write. Without it, advancing inputIndex to index
        // + 1 would make the next child match as well. For example, a tap on "5" at index 2 would
        // fill slot 2, move to 3, fill slot 3, and so on to the end. The delete branch needs no
        // flag, since it only lowers inputIndex below the indices still to come.
        binding.llValue.children.forEachIndexed { index, view ->
           if (isCardin) {
               if (inputIndex == index) {
                   if (item.status !=0){
                       if (item.status ==2){
                           val textView = view as RoundTextView
                           val text = textView.text
                           if (text.isNotEmpty()) {
                               textView.text = ""
                           }else if (inputIndex>0){
                               inputIndex -- // 退格
                           }
                       }
                   }else {
                       (view as RoundTextView).text = item.name
                       // 处理index
                       if (inputIndex<7) {
                           // A 学, 警, 港 or 澳 typed at index 6 is the final character: focus stays
                           // at 6 and txvValue8 is emptied. Typing "学" after "粤B1234", for
                           // example, yields a seven-character plate and drops any eighth
                           // character.
                           if (inputIndex==6 && (item.name=="学" || item.name=="警" || item.name=="港" || item.name=="澳")) {
                               inputIndex = 6
                               binding.txvValue8.text = ""
                           }else{
                               inputIndex++
                           }
                       }
                       isCardin = false
                   }
               }
           }
        }
    }

    /**
     * Slides rlLayout in with tranlate_dialog_out only when it is not VISIBLE, making it visible
     * as the animation starts. When the keyboard is already shown the call does nothing, so
     * keyboardUpdate can call it on every tap.
     */
    private fun showKeyboard() {
        if (binding.rlLayout.visibility!= View.VISIBLE){
            val animation = AnimationUtils.loadAnimation(this, R.anim.tranlate_dialog_out)
            animation.setAnimationListener(object :Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation) {
                    binding.rlLayout.visible()
                }

                override fun onAnimationEnd(animation: Animation) {
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            animation.fillAfter = true
            binding.rlLayout.startAnimation(animation)
        }
    }

    // 键盘数字显示
    internal fun keyboardUpdate() {
        // Any index other than 0 selects the character grid, and case 0 reverses that. Indices
        // outside 0..7 fall to the empty else and keep the current statuses. Keys not named in any
        // branch keep the status they got from plateList.
        if (inputIndex != 0) {
            binding.rcList.gone()
            binding.rcList2.visible()
        }
        when (inputIndex) {
            0 -> {
                // 打开京省键盘
                binding.rcList.visible()
                binding.rcList2.gone()
            }
            1 -> {
                // 第二位：数字和学,警,港,澳 status 1，O status 0
                editPlateAdapter2.setData(0,EditPlate("1",1))
                editPlateAdapter2.setData(1,EditPlate("2",1))
                editPlateAdapter2.setData(2,EditPlate("3",1))
                editPlateAdapter2.setData(3,EditPlate("4",1))
                editPlateAdapter2.setData(4,EditPlate("5",1))
                editPlateAdapter2.setData(5,EditPlate("6",1))
                editPlateAdapter2.setData(6,EditPlate("7",1))
                editPlateAdapter2.setData(7,EditPlate("8",1))
                editPlateAdapter2.setData(8,EditPlate("9",1))
                editPlateAdapter2.setData(9,EditPlate("0",1))
                editPlateAdapter2.setData(17,EditPlate("O",0))
                editPlateAdapter2.setData(19,EditPlate("学",1))
                editPlateAdapter2.setData(29,EditPlate("警",1))
                editPlateAdapter2.setData(37,EditPlate("港",1))
                editPlateAdapter2.setData(38,EditPlate("澳",1))
            }
            2, 3, 4, 5 -> {
                // 数字 status 0，O和学,警,港,澳 status 1
                theSame()
            }
            6 -> {
                // 第七位：第八位已是学,警,港,澳时，学,警,港,澳 status 1
                val gat = binding.txvValue8.text.toString()
                val gatCan = if (gat.isEmpty()) false
                else {
                    when (gat) {
                        "学", "警","港","澳" -> true
                        else -> false
                    }
                }
                // Digits stay typeable at index 6, while "O" is blocked in every case.
                editPlateAdapter2.setData(0, EditPlate("1", 0))
                editPlateAdapter2.setData(1, EditPlate("2", 0))
                editPlateAdapter2.setData(2, EditPlate("3", 0))
                editPlateAdapter2.setData(3, EditPlate("4", 0))
                editPlateAdapter2.setData(4, EditPlate("5", 0))
                editPlateAdapter2.setData(5, EditPlate("6", 0))
                editPlateAdapter2.setData(6, EditPlate("7", 0))
                editPlateAdapter2.setData(7, EditPlate("8", 0))
                editPlateAdapter2.setData(8, EditPlate("9", 0))
                editPlateAdapter2.setData(9, EditPlate("0", 0))
                editPlateAdapter2.setData(17, EditPlate("O", 1))
                editPlateAdapter2.setData(19, EditPlate("学", if (gatCan) 1 else 0))
                editPlateAdapter2.setData(29, EditPlate("警", if (gatCan) 1 else 0))
                editPlateAdapter2.setData(37, EditPlate("港", if (gatCan) 1 else 0))
                editPlateAdapter2.setData(38, EditPlate("澳", if (gatCan) 1 else 0))
            }
            7 -> {
                // 第八位：O status 1，数字和学,警,港,澳 status 0
                editPlateAdapter2.setData(0, EditPlate("1", 0))
                editPlateAdapter2.setData(1, EditPlate("2", 0))
                editPlateAdapter2.setData(2, EditPlate("3", 0))
                editPlateAdapter2.setData(3, EditPlate("4", 0))
                editPlateAdapter2.setData(4, EditPlate("5", 0))
                editPlateAdapter2.setData(5, EditPlate("6", 0))
                editPlateAdapter2.setData(6, EditPlate("7", 0))
                editPlateAdapter2.setData(7, EditPlate("8", 0))
                editPlateAdapter2.setData(8, EditPlate("9", 0))
                editPlateAdapter2.setData(9, EditPlate("0", 0))
                editPlateAdapter2.setData(17, EditPlate("O", 1))
                editPlateAdapter2.setData(19, EditPlate("学", 0))
                editPlateAdapter2.setData(29, EditPlate("警", 0))
                editPlateAdapter2.setData(37, EditPlate("港", 0))
                editPlateAdapter2.setData(38, EditPlate("澳", 0))
            }
            else -> {
            }
        }
        // Called last so the slide-in starts only after the grid and its statuses are set.
        showKeyboard()
    }

    /**
     * Status set for indices 2 to 5: digits and letters accept input, while "O", 学, 警, 港 and 澳 are
     * marked 1 and ignored by setValue.
     */
    private fun theSame() {
        editPlateAdapter2.setData(0, EditPlate("1", 0))
        editPlateAdapter2.setData(1, EditPlate("2", 0))
        editPlateAdapter2.setData(2, EditPlate("3", 0))
        editPlateAdapter2.setData(3, EditPlate("4", 0))
        editPlateAdapter2.setData(4, EditPlate("5", 0))
        editPlateAdapter2.setData(5, EditPlate("6", 0))
        editPlateAdapter2.setData(6, EditPlate("7", 0))
        editPlateAdapter2.setData(7, EditPlate("8", 0))
        editPlateAdapter2.setData(8, EditPlate("9", 0))
        editPlateAdapter2.setData(9, EditPlate("0", 0))
        editPlateAdapter2.setData(17, EditPlate("O", 1))
        editPlateAdapter2.setData(19, EditPlate("学", 1))
        editPlateAdapter2.setData(29, EditPlate("警", 1))
        editPlateAdapter2.setData(37, EditPlate("港", 1))
        editPlateAdapter2.setData(38, EditPlate("澳", 1))
    }

    /**
     * Enables confirm only when slots 0 to 6 all hold text. Index 7 is never checked, so seven
     * characters are enough. hasEmpty ends the scan at the first empty slot, and isEm records the
     * same fact for the styling below. For example, with "粤B1234" txvValue7 is still empty, so the
     * button stays disabled with the btn_enable_color fill.
     */
    private fun canStateByPlate() {
        var hasEmpty = false
        var isEm = false
        binding.llValue.children.forEachIndexed { index, view ->
            if (!hasEmpty && index<=6){
               val text = (view as RoundTextView).text.toString()
               if (text.isEmpty()) {
                   hasEmpty = true
                   isEm = true
               }
            }
        }
        if (isEm){
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.delegate.setGradientDrawable(
                ContextCompat.getColor(this,R.color.btn_enable_color),
                ContextCompat.getColor(this,R.color.btn_enable_color),
                ContextCompat.getColor(this,R.color.btn_enable_color),
                "LEFT_RIGHT"
            )
            binding.btnConfirm.setTextColor(ContextCompat.getColor(this,R.color.txt_enable_color))
        }else{
            binding.btnConfirm.isEnabled = true
            binding.btnConfirm.delegate.setGradientDrawable(
                ContextCompat.getColor(this,R.color.btnStartColor),
                ContextCompat.getColor(this,R.color.btnMiddleColor),
                ContextCompat.getColor(this,R.color.btnEndColor),
                "LEFT_RIGHT"
            )
            binding.btnConfirm.setTextColor(ContextCompat.getColor(this,R.color.text_black_4))
        }
    }

    /**
     * Only defers to the base class.
     */
    override fun dataObserver() {
        super.dataObserver()
    }

    /**
     * Joins the eight slots in order, and empty slots add nothing: "粤B123456" comes back as nine
     * characters minus none, while a seven-character plate comes back as seven. The string is
     * returned under BUNDLE_MY_CAR with RESULT_OK, and the activity finishes.
     */
    internal fun backPlate() {
        val sbr = StringBuilder()
        sbr.append(binding.txvValue1.text).append(
            binding.txvValue2.text
        ).append(binding.txvValue3.text).append(binding.txvValue4.text).append(binding.txvValue5.text).append(binding.txvValue6.text).append(binding.txvValue7.text).append(binding.txvValue8.text)
        val intent = Intent()
        intent.putExtra("BUNDLE_MY_CAR", sbr.toString())
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Prefill rule: only a non-empty BUNDLE_MY_CAR value longer than six characters fills the
     * slots, one UTF-16 unit per slot. An eighth unit fills txvValue8, and anything beyond is
     * dropped. Shorter values leave every slot empty and inputIndex at 0.
     */
    private fun obtainParams() {
        if (intent.hasExtra("BUNDLE_MY_CAR_ID")) carId = intent.extras?.getString("BUNDLE_MY_CAR_ID")
        if (intent.hasExtra("BUNDLE_MY_CAR")) {
            plateNumber = intent.extras?.getString("BUNDLE_MY_CAR")
            plateNumber?.let {
                if (it.isNotEmpty()) {
                    plateNumber?.let {plateNumber ->
                        if (plateNumber.length >6){
                            binding.txvValue1.text = plateNumber.substring(0,1)
                            binding.txvValue2.text = plateNumber.substring(1,2)
                            binding.txvValue3.text = plateNumber.substring(2,3)
                            binding.txvValue4.text = plateNumber.substring(3,4)
                            binding.txvValue5.text = plateNumber.substring(4,5)
                            binding.txvValue6.text = plateNumber.substring(5,6)
                            binding.txvValue7.text = plateNumber.substring(6,7)
                            if (plateNumber.length >7){
                                binding.txvValue8.text = plateNumber.substring(7,8)
                            }
                            // Focus goes to the last editable slot. That is 6 when the seventh
                            // character is a suffix character, which ends the plate, and 7
                            // otherwise. For example, "粤B1234学" gives 6 and "粤B123456" gives 7.
                            inputIndex = when(binding.txvValue7.text.toString()) {
                                "学", "警","港","澳" -> 6
                                else ->7
                            }
                            // This call needs editPlateAdapter2, which is why onCreate runs
                            // intiList first.
                            keyboardUpdate()
                            canStateByPlate()
                        }
                    }
                }
            }
        }
    }

    /**
     * Outlines the slot at inputIndex with colorPrimary and every other slot with bg_gray_9. It
     * has to be called after each change of inputIndex, because nothing else in this class redraws
     * the outline.
     */
    internal fun updateIndex() {
        binding.llValue.children.forEachIndexed { index, view ->
            (view as RoundTextView).delegate.setStrokeColor(
                ContextCompat.getColor(this,
                    if (inputIndex==index) R.color.colorPrimary else R.color.bg_gray_9
                )
            )
        }
    }

}
