/*
 * Holds Robolectric tests of the customer-service area: FAQ, phone sheet, feedback with photos,
 * repair reports, complaints with replies, FAQ search and a dialog surviving recreation. Each test
 * runs a BackendStandIn, logs in through ProgramStart.launch and builds each next screen from the
 * Intent the previous one started. Any data a test relies on is added to the server's JSON state,
 * through AddedData or raw JSON, before start. Results are checked against that same state or the
 * server's request log. Picker screens and the camera are answered by passing a result Intent to
 * receiveResult on the screen that asked. Every test stops the server in finally.
 */
package com.prilelor.newenergyandroid.ui.activity.customer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.prilelor.newenergyandroid.AddedData
import com.prilelor.newenergyandroid.ProgramStart
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.FaqRsp
import com.prilelor.newenergyandroid.model.RepairNearbyStation
import com.prilelor.newenergyandroid.model.UploadFileRes
import com.prilelor.newenergyandroid.ui.activity.repair.EquipFailureActivity
import com.prilelor.newenergyandroid.ui.activity.repair.RepairOrderActivity
import com.prilelor.newenergyandroid.ui.activity.repair.RepairStationActivity
import com.prilelor.newenergyandroid.ui.fragment.FaqListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

/**
 * Customer service, opened as the Mine tab opens it: the FAQ categories, their first page and the user's feedback list
 * load, a question of the test's own opens its page; the phone sheet offers the nearest station and the user's latest order (both the test's own); then feedback is
 * written and sent with a picture, the stand-in keeps it on the user, and its record loads the picture again.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerJobTest {

    /**
     * The station, the user and that user's single order seeded below are what the phone sheet
     * later shows. The FAQ row is placed in category Q1, so one of the FaqListFragment pages lists
     * it.
     */
    @Test
    fun customerServiceLoadsFaqAndTakesFeedback() {
        val server = BackendStandIn()
        AddedData.station(server, "S9007", "省府充电站", 26.0746, 119.2966)
        AddedData.user(server, "U9007", "13700009007", "省府车主")
        // startTime and createTime hold the same value here, so the phone sheet's order time
        // matches whichever of the two it shows.
        server.state.getAsJsonArray("orders").add(JsonParser.parseString("""{"userId": "U9007", "orderCode": "C9007", "mainOrderCode": "C9007",
            "stationId": "S9007", "stationName": "省府充电站", "chargingAmount": 12.5, "startTime": "2026-01-04 09:00:00", "createTime": "2026-01-04 09:00:00"}"""))
        server.state.getAsJsonArray("faqs").add(JsonParser.parseString("""{"id": "F9007", "categoryId": "Q1", "questionTitle": "省府站几点开门", "createTime": "2026-01-04 09:00:00"}"""))
        server.start()
        try {
            val home = ProgramStart.launch(server, "U9007").get()
            val service = Robolectric.buildActivity(CustomerServiceActivity::class.java, Intent(home, CustomerServiceActivity::class.java)).setup().get()
            // Passes only once every one of the three path fragments appears in some logged
            // request. The order of the requests does not matter.
            assertTrue(ProgramStart.runUntil(20_000) {
                listOf("findQuestionCategoryList", "findFaqPage", "user/complaint/list").all { p -> server.log.any { it.contains(p) } }
            })

            // the test's own question, listed in its category, opens its page
            @Suppress("UNCHECKED_CAST")
            fun faq() = service.supportFragmentManager.fragments.filterIsInstance<FaqListFragment>().mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rvHelpList) }
                .firstOrNull { list -> (list.adapter as BaseQuickAdapter<FaqRsp, *>).data.any { it.questionTitle == "省府站几点开门" } }
            // faq() scans every FaqListFragment that has a view for a list holding the test's
            // question. It returns null until that page has loaded, so it is polled first and then
            // read once more.
            assertTrue(ProgramStart.runUntil(20_000) { faq() != null })
            val faqList = faq()!!
            @Suppress("UNCHECKED_CAST")
            val questions = faqList.adapter as BaseQuickAdapter<FaqRsp, *>
            questions.getOnItemClickListener()!!.onItemClick(questions, faqList, questions.data.indexOfFirst { it.id == "F9007" })
            assertTrue(ProgramStart.runUntil(20_000) { shadowOf(service).peekNextStartedActivity() != null })
            // The FAQ page is opened by the question's id, carried at the end of the
            // BUNDLE_WEB_URL extra.
            assertTrue(shadowOf(service).nextStartedActivity.getStringExtra("BUNDLE_WEB_URL")!!.endsWith("/faq.html?id=F9007"))

            // The tap adds a dialog tagged CustomerPhoneDialog. sheet() returns that dialog's
            // view, or null while the dialog is not yet added or has no view.
            service.findViewById<View>(R.id.rlServiceTel).performClick()
            fun sheet() = (service.supportFragmentManager.findFragmentByTag("CustomerPhoneDialog") as DialogFragment?)?.view
            assertTrue(ProgramStart.runUntil(20_000) { sheet() != null })
            // The first label puts "站点名称:" before the station name. The order rows show the same
            // station name and the order's time.
            assertEquals(listOf("站点名称:省府充电站", "省府充电站", "2026-01-04 09:00:00"),
                listOf(R.id.txvStationName, R.id.txvOrderStationName, R.id.txvOrderTime).map { sheet()!!.findViewById<TextView>(it).text.toString() })
            (service.supportFragmentManager.findFragmentByTag("CustomerPhoneDialog") as DialogFragment).dismiss()

            service.findViewById<View>(R.id.txvFFeedback).performClick()
            // Reading nextStartedActivity removes that Intent from Robolectric's queue. The FAQ
            // page's Intent was taken earlier, so this read yields the feedback screen.
            val feedback = Robolectric.buildActivity(CustomerFeedbackActivity::class.java, shadowOf(service).nextStartedActivity).setup().get()
            feedback.findViewById<EditText>(R.id.edtFeedbackContent).setText("充电桩屏幕不亮")
            // a picture picked from the gallery goes with it
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // The adapter's last entry is the tile that opens the picture chooser, so each click
            // targets data.size - 1. Before any pick the list holds just that one entry.
            val photos = feedback.findViewById<RecyclerView>(R.id.rvUploadFile).adapter as BaseQuickAdapter<*, *>
            photos.getOnItemClickListener()!!.onItemClick(photos, feedback.findViewById(R.id.rvUploadFile), photos.data.size - 1)
            // Searches a view tree depth-first for a TextView whose text equals the given string
            // exactly. It returns the first match, or null when there is none.
            fun withText(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { withText(g.getChildAt(it), text) } }
            // The chooser is a plain dialog, so it is found among ProgramStart.shownDialogs() by
            // the text of its option.
            assertTrue(ProgramStart.runUntil(5_000) { ProgramStart.shownDialogs().any { withText(it.window!!.decorView, "从相册选择") != null } })
            ProgramStart.shownDialogs().firstNotNullOf { withText(it.window!!.decorView, "从相册选择") }.performClick()
            // An 8×8 RGB PNG in the cache directory serves as the gallery picture. Its bytes are
            // compared at the end with what the server serves back.
            val photo = java.io.File(feedback.cacheDir, "screen.png").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
            // Answers the pending gallery request with a file Uri pointing to that PNG.
            shadowOf(feedback).receiveResult(shadowOf(feedback).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            // The upload puts its entry at index 0, ahead of the tile, so the list now holds 2
            // entries. logoDTO is set once the upload response has arrived.
            assertTrue(ProgramStart.runUntil(20_000) { (photos.data[0] as UploadFileRes).logoDTO != null })
            // the camera answers OK but wrote no photo: nothing joins the list
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            // The add tile has moved to index 1 after the first picture.
            photos.getOnItemClickListener()!!.onItemClick(photos, feedback.findViewById(R.id.rvUploadFile), photos.data.size - 1)
            assertTrue(ProgramStart.runUntil(5_000) { ProgramStart.shownDialogs().any { withText(it.window!!.decorView, "拍照") != null } })
            ProgramStart.shownDialogs().firstNotNullOf { withText(it.window!!.decorView, "拍照") }.performClick()
            assertTrue(ProgramStart.runUntil(5_000) { shadowOf(feedback).peekNextStartedActivityForResult() != null })
            // The camera answers RESULT_OK with a null data Intent.
            shadowOf(feedback).receiveResult(shadowOf(feedback).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
            // Still 2 entries: the uploaded picture and the tile.
            assertEquals(2, photos.data.size)
            // FastClickUtils reads the real clock (app classes aren't instrumented), and the other test's station tap may be <1 s ago
            Thread.sleep(1_100)
            feedback.findViewById<View>(R.id.txvSubmitFeedback).performClick()
            // The feedback screen finishes only after the submit succeeds. Only then is the user's
            // feedbacks array checked for the text.
            assertTrue(ProgramStart.runUntil(20_000) { feedback.isFinishing })
            assertTrue(server.user("U9007")!!.getAsJsonArray("feedbacks").any { it.asJsonObject.get("feedbackContent").asString == "充电桩屏幕不亮" })

            // the feedback's records load its picture again from the address kept with it
            service.findViewById<View>(R.id.txvAllFeedback).performClick()
            val mine = Robolectric.buildActivity(MyFeedbackListActivity::class.java, shadowOf(service).nextStartedActivity).setup().get()
            val items = mine.findViewById<RecyclerView>(R.id.rvFeedbackList).adapter as BaseQuickAdapter<*, *>
            assertTrue(ProgramStart.runUntil(20_000) { items.data.isNotEmpty() })
            items.getOnItemClickListener()!!.onItemClick(items, mine.findViewById(R.id.rvFeedbackList), 0)
            val talk = Robolectric.buildActivity(CustomerTalkActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
            // The detail screen loads asynchronously, so the test waits until its LiveData holds a
            // value before reading the attachment.
            assertTrue(ProgramStart.runUntil(20_000) { talk.customerTalkViewModel.feedbackDetailLiveData.value != null })
            val url = talk.customerTalkViewModel.feedbackDetailLiveData.value!!.data!!.attachmentVOList!!.single().attachmentUrl!!
            // Fetches the kept address over the running server and compares the bytes with the
            // file that was sent. A match shows the picture was stored and served back unchanged.
            assertTrue(photo.readBytes().contentEquals(java.net.URL(url).readBytes()))
        } finally {
            server.stop()
        }
    }

    /** Repairs: customer service → report a fault → pick a cause, the recent order, a scanned pile, a photo, then a nearby station → submit; the stand-in keeps the report. */
    @Test
    fun repairReportForANearbyStation() {
        val server = BackendStandIn()
        AddedData.station(server, "S9008", "江滨充电站", 26.05, 119.31)
        // createTime is the current local time in ISO form, with its T replaced by a space and cut
        // to 19 characters, so the fractional seconds are dropped. This makes the order recent
        // enough to be listed by RepairOrderActivity.
        server.state.getAsJsonArray("orders").add(JsonParser.parseString("""{"userId": "U1001", "orderCode": "C9008", "mainOrderCode": "C9008",
            "stationId": "S9008", "stationName": "江滨充电站", "pileCode": "S900801", "gunCode": "S90080101",
            "createTime": "${java.time.LocalDateTime.now().toString().replace('T', ' ').take(19)}"}"""))
        server.start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val service = Robolectric.buildActivity(CustomerServiceActivity::class.java, Intent(home, CustomerServiceActivity::class.java)).setup().get()
            service.findViewById<View>(R.id.txvFFix).performClick()
            val equip = Robolectric.buildActivity(EquipFailureActivity::class.java, shadowOf(service).nextStartedActivity).setup().get()
            val reasons = equip.findViewById<ViewGroup>(R.id.flReasonsList)
            assertTrue(ProgramStart.runUntil(20_000) { reasons.childCount > 0 })
            // Picks the first cause once the cause list has loaded from the backend.
            reasons.getChildAt(0).performClick()

            // the user's recent order, then a scanned pile: each shows its pile and gun
            val device = equip.findViewById<TextView>(R.id.txvDeviceInfo)
            equip.findViewById<View>(R.id.rbQueryOrder).performClick()
            val orderPick = shadowOf(equip).nextStartedActivityForResult.intent
            val repairOrders = Robolectric.buildActivity(RepairOrderActivity::class.java, orderPick).setup().get()
            assertTrue(ProgramStart.runUntil(20_000) { (repairOrders.findViewById<RecyclerView>(R.id.rvRepairOrder).adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() })
            repairOrders.findViewById<View>(R.id.txvRepairOrderSubmit).performClick()
            // The order picker's own result code and Intent are passed back to the repair form,
            // under the Intent that started the picker.
            shadowOf(equip).receiveResult(orderPick, shadowOf(repairOrders).resultCode, shadowOf(repairOrders).resultIntent)
            assertEquals("1号直流桩-A枪", device.text.toString())
            // Clearing the label makes the wait below prove that the scan path sets it again.
            device.text = ""
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            equip.findViewById<View>(R.id.rbQueryQrcode).performClick()
            // The scan result carries the same pile and gun codes as the seeded order, so it
            // resolves to the same label.
            shadowOf(equip).receiveResult(shadowOf(equip).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra("BUNDLE_PILE_CODE", "S900801").putExtra("BUNDLE_GUN_CODE", "S90080101"))
            assertTrue(ProgramStart.runUntil(20_000) { device.text.toString() == "1号直流桩-A枪" })

            // a photo picked from the gallery is uploaded and kept in the state
            val photos = equip.findViewById<RecyclerView>(R.id.rvUploadFile).adapter as BaseQuickAdapter<*, *>
            photos.getOnItemClickListener()!!.onItemClick(photos, equip.findViewById(R.id.rvUploadFile), photos.data.size - 1)
            val photo = java.io.File(equip.cacheDir, "fault.png").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
            shadowOf(equip).receiveResult(shadowOf(equip).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            assertTrue(ProgramStart.runUntil(20_000) { (photos.data[0] as UploadFileRes).logoDTO != null })

            // The station picker is answered the same way as the order picker, using the first
            // nearby station it lists.
            equip.findViewById<View>(R.id.rbQueryStation).performClick()
            val pick = shadowOf(equip).nextStartedActivityForResult.intent
            val stations = Robolectric.buildActivity(RepairStationActivity::class.java, pick).setup().get()
            val list = stations.findViewById<RecyclerView>(R.id.rvStationList)
            val adapter = list.adapter as BaseQuickAdapter<*, *>
            assertTrue(ProgramStart.runUntil(20_000) { adapter.data.isNotEmpty() })
            adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
            shadowOf(equip).receiveResult(pick, shadowOf(stations).resultCode, shadowOf(stations).resultIntent)

            equip.findViewById<EditText>(R.id.edtPhone).setText("13800000001")
            equip.findViewById<EditText>(R.id.edtFeedbackContent).setText("屏幕不亮")
            equip.findViewById<View>(R.id.txvEquipFailureSubmit).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { equip.isFinishing })
            val report = server.user("U1001")!!.getAsJsonArray("repairs").single().asJsonObject
            // The kept report names the station chosen in the picker, read back from the picker's
            // own adapter data.
            assertEquals((adapter.data[0] as RepairNearbyStation).stationId, report.get("stationId").asString)
            assertEquals("12", report.get("repairMode").asString)
            assertEquals("1", report.get("reportType").asString)
            // The report's first image id must be a key in the server's uploads, which ties the
            // report to the picture uploaded above.
            assertTrue(server.state.getAsJsonObject("uploads").has(report.getAsJsonArray("imgAttachments")[0].asJsonObject.get("id").asString))
        } finally {
            server.stop()
        }
    }

    /** Repairs: a scanned pile the service does not know links nothing, so submitting asks for a pile or station and sends no report. */
    @Test
    fun aScannedPileThatIsNotFoundLinksNothing() {
        // No data is added, so the scanned codes below match nothing in the server state.
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val equip = Robolectric.buildActivity(EquipFailureActivity::class.java, Intent(home, EquipFailureActivity::class.java)).setup().get()
            val reasons = equip.findViewById<ViewGroup>(R.id.flReasonsList)
            assertTrue(ProgramStart.runUntil(20_000) { reasons.childCount > 0 })
            reasons.getChildAt(0).performClick()
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            equip.findViewById<View>(R.id.rbQueryQrcode).performClick()
            shadowOf(equip).receiveResult(shadowOf(equip).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra("BUNDLE_PILE_CODE", "S999901").putExtra("BUNDLE_GUN_CODE", "S99990101"))
            // Waits until the device lookup has actually failed, so the submit runs with nothing
            // linked.
            assertTrue(ProgramStart.runUntil(20_000) { equip.equipFailureViewModel.stationDeviceInfoLiveData.value?.isFailure == true })

            equip.findViewById<EditText>(R.id.edtPhone).setText("13800000001")
            equip.findViewById<EditText>(R.id.edtFeedbackContent).setText("屏幕不亮")
            equip.findViewById<View>(R.id.txvEquipFailureSubmit).performClick()
            // The toast is read straight after the click, with no wait, so the refusal happens
            // synchronously on the click.
            assertEquals("请关联充电桩或站点", ShadowToast.getTextOfLatestToast())
            assertFalse(equip.isFinishing)
        } finally {
            server.stop()
        }
    }

    /** Complaints: customer service → complaint subject → write and submit; then the feedback list → the talk, where a reply reaches the stand-in. */
    @Test
    fun complaintIsKeptAndTalkedAbout() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val service = Robolectric.buildActivity(CustomerServiceActivity::class.java, Intent(home, CustomerServiceActivity::class.java)).setup().get()
            service.findViewById<View>(R.id.txvFComplaint).performClick()
            val subject = Robolectric.buildActivity(CustomerSubjectActivity::class.java, shadowOf(service).nextStartedActivity).setup().get()
            val subjects = subject.findViewById<RecyclerView>(R.id.rvSubjectList).adapter as BaseQuickAdapter<*, *>
            assertTrue(ProgramStart.runUntil(20_000) { subjects.data.isNotEmpty() })
            Thread.sleep(1_100) // FastClickUtils reads the real clock
            // Chooses the subject at index 1. The server later stores its name as the
            // complaintTypeName.
            subjects.getOnItemClickListener()!!.onItemClick(subjects, subject.findViewById(R.id.rvSubjectList), 1)
            val complaint = Robolectric.buildActivity(CustomerComplaintActivity::class.java, shadowOf(subject).nextStartedActivity).setup().get()
            complaint.findViewById<EditText>(R.id.edtFeedbackContent).setText("桩被油车占用")
            Thread.sleep(1_100)
            complaint.findViewById<View>(R.id.txvSubmitCompaint).performClick()
            assertTrue(ProgramStart.runUntil(20_000) { complaint.isFinishing })
            val kept = server.user("U1001")!!.getAsJsonArray("complaints").single().asJsonObject
            assertEquals("桩被油车占用", kept.get("complaintContent").asString)
            assertEquals("设备故障", kept.get("complaintTypeName").asString)

            service.findViewById<View>(R.id.txvAllFeedback).performClick()
            val mine = Robolectric.buildActivity(MyFeedbackListActivity::class.java, shadowOf(service).nextStartedActivity).setup().get()
            val items = mine.findViewById<RecyclerView>(R.id.rvFeedbackList).adapter as BaseQuickAdapter<*, *>
            assertTrue(ProgramStart.runUntil(20_000) { items.data.isNotEmpty() })
            items.getOnItemClickListener()!!.onItemClick(items, mine.findViewById(R.id.rvFeedbackList), 0)
            val talk = Robolectric.buildActivity(CustomerTalkActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
            // Waits for the complaint-details request before typing, so the talk screen has loaded
            // the complaint it replies to.
            assertTrue(ProgramStart.runUntil(20_000) { server.log.any { it.contains("complaint/details") } })
            // The IME send action delivers the text as the keyboard's send key would; the screen
            // has no button click here.
            talk.findViewById<EditText>(R.id.edtTalkContent).apply { setText("还没有处理吗") }.onEditorAction(EditorInfo.IME_ACTION_SEND)
            // kept is the very object the server mutates, so recoverLogs appears on it without
            // reading the state again.
            assertTrue(ProgramStart.runUntil(20_000) { kept.getAsJsonArray("recoverLogs") != null })
            assertEquals("还没有处理吗", kept.getAsJsonArray("recoverLogs").single().asJsonObject.get("msg").asString)
        } finally {
            server.stop()
        }
    }

    /** Customer service's FAQ search: a typed word lists the questions of the test's own that hold it. */
    @Test
    fun faqSearchListsTheMatchingQuestions() {
        val server = BackendStandIn()
        server.state.getAsJsonArray("faqs").add(JsonParser.parseString("""{"id": "F9008", "categoryId": "Q2", "questionTitle": "鼓楼站发票怎么开", "createTime": "2026-01-04 09:00:00"}"""))
        server.start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            val service = Robolectric.buildActivity(CustomerServiceActivity::class.java, Intent(home, CustomerServiceActivity::class.java)).setup().get()
            service.findViewById<View>(R.id.txvSearchFqa).performClick()
            val search = Robolectric.buildActivity(CustomerSearchActivity::class.java, shadowOf(service).nextStartedActivity).setup().get()
            // Setting the text is enough to start the search; nothing else is clicked.
            search.findViewById<EditText>(R.id.edtSearchWord).setText("鼓楼站")
            @Suppress("UNCHECKED_CAST")
            val found = search.findViewById<RecyclerView>(R.id.rvSearchResult).adapter as BaseQuickAdapter<FaqRsp, *>
            // The whole result list must equal ["F9008"], so any other question containing the
            // word would fail the test.
            assertTrue(ProgramStart.runUntil(20_000) { found.data.map { it.id } == listOf("F9008") })
        } finally {
            server.stop()
        }
    }

    /** The phone sheet, open when the screen is made again (turned), comes back with it. */
    @Test
    fun phoneSheetComesBackWhenTheScreenTurns() {
        val server = BackendStandIn().start()
        try {
            val home = ProgramStart.launch(server, "U1001").get()
            // The controller is kept, not just its activity, so the screen can be recreated later.
            val screen = Robolectric.buildActivity(CustomerServiceActivity::class.java, Intent(home, CustomerServiceActivity::class.java)).setup()
            screen.get().findViewById<View>(R.id.rlServiceTel).performClick()
            // sheet() reads screen.get() on every call, so after recreation it looks in the new
            // activity's fragment manager.
            fun sheet() = screen.get().supportFragmentManager.findFragmentByTag("CustomerPhoneDialog") as DialogFragment?
            assertTrue(ProgramStart.runUntil(20_000) { sheet()?.dialog?.isShowing == true })
            // Destroys the activity and builds a new one, as a rotation would. The assertion after
            // it checks that the dialog fragment is restored and shown again.
            screen.recreate()
            assertTrue(ProgramStart.runUntil(5_000) { sheet()?.dialog?.isShowing == true })
        } finally {
            server.stop()
        }
    }
}
