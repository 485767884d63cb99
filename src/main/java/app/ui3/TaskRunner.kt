/*
 * Holds up to four untyped slots and a kind, and on invoke casts the slots to what that kind needs
 * before running one UI action, from toasts and file deletion to text swapping and saving a
 * preference. The secondary constructors reorder their arguments, so a slot's meaning depends on
 * both the constructor used and the kind.
 */
package app.ui3

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.input.TextFieldValue
import app.editor.EditorQuery
import app.editor.selectRange
import app.editor2.SpanMarker
import app.filetype.openModeOf
import app.fileops.FileOperation
import app.storage.MultiTaskRunnable
import app.storage.EditorState
import app.storage.FileMode
import app.storage.FileNode2
import app.storage.OpenMode
import app.storage.SortOrder
import app.text2.Affinity
import app.text2.EditableSpannable as Editable
import app.text2.EditableText as SubText
import app.text2.TextIndex
import app.util.FileAction
import app.util.runOnUiThreadBlocking
import app.util.showToast
import app.text.EditorView
import java.io.File
import kotlin.jvm.internal.Ref
import markdown.AutoCompleteState
import markdown.AutoCompletionEngine
import markdown.CompletionProvider

// Several callbacks in one class; kind selects the one that runs.
class TaskRunner(val first:Any?, val second:Any?, val third:Any?, val fourth:Any?, val kind:Int):()->Unit{

	/**
	 * Kind 7 layout: editor first, saved original second, replacement third, context fourth.
	 */
	constructor(editor:EditorView, context:Context, original:MutableState<String?>, replacement:MutableState<String>):this(editor, original, replacement, context, 7)

	/**
	 * Kind 1 stores onDone first, so it runs after the deletion starts and before onClose.
	 */
	constructor(activity:Activity, files:List<File>, onDone:()->Unit, onClose:()->Unit):this(onDone, activity, files, onClose, 1)

	constructor(context:Context, subject:Any?, callback:()->Unit, state:MutableState<*>, kind:Int):this(callback, subject, state, context, kind)

	constructor(subject:Any?, callback:()->Unit, extra:Any?, state:MutableState<*>, kind:Int):this(callback, subject, extra, state, kind)

	override fun invoke(){
		when(kind){
			// An action wins; otherwise a non-null message gives a long-press haptic plus a short
			// toast, and a null message does nothing.
			0->{
				val action=first as (()->Unit)?
				if(action!=null)action()
				else{
					val message=second as String?
					if(message!=null){
						(third as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
						Toast.makeText(fourth as Context,message,Toast.LENGTH_SHORT).show()
					}
				}
			}
			1->{
				val activity=second as Activity
				val files=third as List<File>
				// An empty list is rejected before any deletion starts.
				if(files.isEmpty())throw IllegalArgumentException("The files are empty")
				FileOperation.create(FileAction.DELETE,files,null).start(activity)
				(first as ()->Unit)()
				(fourth as ()->Unit)()
			}
			2->{
				val nameState=third as MutableState<TextFieldValue>
				val blank=nameState.value.text.isBlank()
				val context=fourth as Context
				// Blank and unchanged names each get their own toast; the callback runs only when
				// renameTo succeeds in the same folder.
				if(blank){
					showToast(context,2131886307)
				}else{
					val newName=nameState.value.text
					val file=second as File
					if(newName==file.name){
						showToast(context,2131886308)
					}else{
						val parent=file.parentFile
						if(!file.renameTo(File(parent,nameState.value.text))){
							showToast(context,2131886334)
						}else{
							(first as ()->Unit)()
						}
					}
				}
			}
			3->{
				val mode=(third as MutableState<FileMode>).value
				val order=(fourth as MutableState<SortOrder>).value
				(second as (FileMode,SortOrder)->Unit)(mode,order)
				(first as ()->Unit)()
			}
			4->{
				val state=first as EditorState
				val node=second as FileNode2
				// A node goes by its open mode (this browser's state opens no file in place).
				run{
					val mode=openModeOf(node)
					when(mode){
						// FAST opens now, CANCEL reaches the callback only while the browser is
						// idle, and SLOW is parked in fourth for later handling.
						OpenMode.CANCEL,OpenMode.FAST->{
							if(mode==OpenMode.FAST){
								state.openNode(node)
							}else if(!state.isBusy.value){
								(third as (FileNode2)->Unit)(node)
							}
						}
						OpenMode.SLOW->(fourth as MutableState<FileNode2?>).value=node
					}
				}
			}
			5->{
				val nameState=third as MutableState<String>
				// As in kind 2, a blank name only toasts; otherwise the handler and then the
				// callback run.
				if(nameState.value.isBlank()){
					showToast(fourth as Context,2131886311)
				}else{
					val name=nameState.value
					(second as (String)->Unit)(name)
					(first as ()->Unit)()
				}
			}
			6->{
				val providerRef=first as Ref.ObjectRef<*>
				val text=second as Editable
				val state=third as AutoCompleteState
				val engine=fourth as AutoCompletionEngine
				try{
					// Blocks this worker until EditorQuery has run on the UI thread and returned
					// the offset.
					val offset=(runOnUiThreadBlocking(EditorQuery(text,2)) as Number).toInt()
					val items=try{
						(providerRef.element as CompletionProvider).findCompletions(text,offset)
					}catch(t:Throwable){
						t.printStackTrace()
						// A failing provider counts as no completions rather than aborting the
						// lookup.
						emptyList<Any?>()
					}
					// Thread.interrupted clears the flag; an interrupted worker drops its results
					// instead of delivering them.
					if(!Thread.interrupted()){
						val thread=Thread.currentThread()
						runOnUiThreadBlocking(MultiTaskRunnable(thread,state,items,engine,text,1)::invoke)
					}
				}catch(e:InterruptedException){
					// interrupted: the result is dropped
				}
			}
			7->{
				val editor=first as EditorView
				val text=editor.text
				val marker=SpanMarker.SWAP
				val start=text.getSpanStart(marker)
				val end=editor.text.getSpanEnd(marker)
				// A start of -1 means there is no SWAP span, so only a toast appears.
				if(start==-1){
					showToast(fourth as Context,2131886317)
				}else{
					val editable=editor.text as Editable
					val original=second as MutableState<String?>
					val length:Int
					// Toggles: with nothing saved, the span text is saved and replaced; otherwise
					// the saved text returns and the save is cleared. For example, span "ab" at 10
					// with replacement "xyz" ends at 13.
					if(original.value==null){
						// keep the current text so the next call can restore it
						original.value=(editable.subSequence(start,end) as SubText).store.asString()
						val replacement=third as MutableState<String>
						editable.replace(start,end,replacement.value)
						length=replacement.value.length
					}else{
						val saved=original.value!!
						editable.replace(start,end,saved)
						length=original.value!!.length
						original.value=null
					}
					val newEnd=length+start
					selectRange(editor.text,TextIndex(start,Affinity.DOWNSTREAM),TextIndex(newEnd,Affinity.DOWNSTREAM),true)
					// Reattaching the marker over the new range lets the next call find the text
					// and swap it back.
					editor.text.setSpan(marker,start,newEnd,0)
				}
			}
			else->{
				// Any other kind saves the checkbox state under the dont-show-again key, then runs
				// first and passes true to third.
				val editor=(second as SharedPreferences).edit()
				editor.putBoolean("com.daltalin.project.dialog.confirm_opening_project.key.dont_show_again",(fourth as MutableState<Boolean>).value)
				editor.apply()
				(first as ()->Unit)()
				(third as (Boolean)->Unit)(true)
			}
		}
	}
}
