/*
 * Lists the apps from AppInfoStore as checkable cards and holds the state that the export code
 * reads. d(Bundle) builds one card and one AppInfo per app in the same order, using the list index
 * as the card id so adapter callbacks can find the matching infoList entry. The host activity is
 * cast to ExportListener at attach time; c() ends any open action mode and drops the listener.
 * Static helpers delete folders recursively and zip a folder tree.
 */
package com.synelio.cyrcleit.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.synelio.cyrcleit.R;
import com.synelio.cyrcleit.ThemeApp;
import com.synelio.cyrcleit.util.AppInfo;
import com.synelio.cyrcleit.util.AppInfoStore;

import it.gmariotti.cardslib.library.a.a_2;
import it.gmariotti.cardslib.library.a.e;
import it.gmariotti.cardslib.library.view.CardListView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

public final class IconRequestFragment extends android.support.v4.a.q {

	private ProgressBar progressBar;
	private AppInfo currentInfo;
	e cardAdapter;

	ArrayList<AppInfo>		infoList = new ArrayList<>();
	private			ArrayList<AppInfo> appInfos = new ArrayList();

	private static final String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

	/**
	 * filesPath is exportPath plus "/files"; both are fixed once, when the class loads, from
	 * external storage and three string resources.
	 */
	static final String filesPath = storageRoot + "/" + ThemeApp.getContext().getResources().getString(R.string.main_external_storage_folder) + "/" + ThemeApp.getContext().getResources().getString(R.string.theme_external_storage_folder) + "/" + ThemeApp.getContext().getResources().getString(R.string.iconrequest_external_storage_folder) + "/files";
	public static final String exportPath = storageRoot + "/" + ThemeApp.getContext().getResources().getString(R.string.main_external_storage_folder) + "/" + ThemeApp.getContext().getResources().getString(R.string.theme_external_storage_folder) + "/" + ThemeApp.getContext().getResources().getString(R.string.iconrequest_external_storage_folder);


	ActionMode actionMode;

	ExportListener listener;


	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		b(true);
		a(true);
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_icon_request_list, container, false);

		if (rootView != null) {
			// The spinner is found through i(), not rootView, so it lies outside this fragment's
			// layout; d(Bundle) later hides it through this field.
			progressBar = (ProgressBar) i().findViewById(R.id.base_progressSpinner);
			progressBar.setVisibility(View.VISIBLE);
		}

		return rootView;
	}


	@Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);

		appInfos = AppInfoStore.getAppList();
		ArrayList<a_2> cards = new ArrayList();

		for (int i=0; i<appInfos.size(); i++) {

			IconRequestCard aCard = new IconRequestCard(this, i());
			aCard.title = appInfos.get(i).getTitle();
			aCard.packageName = appInfos.get(i).getPackageName();
			aCard.className = appInfos.get(i).getClassName();
			currentInfo = new AppInfo(appInfos.get(i).getTitle(), appInfos.get(i).getPackageName(), appInfos.get(i).getClassName(), appInfos.get(i).getIcon(), true);
			infoList.add(currentInfo);
			// The id is the index as text; the adapter parses it back with Integer.valueOf, so
			// cards and infoList must stay in the same order.
			aCard.a(i + "");

			aCard.initActions();
			aCard.a(new SelectionChecker(this));
			cards.add(aCard);
		}

		cardAdapter = new IconRequestCardAdapter(this, i(), cards);

		CardListView listView = (CardListView) i().findViewById(R.id.icon_request_card_listview);
		if (listView != null) {
			listView.a(cardAdapter);
			listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
		}

		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void a(Activity activity) {
		super.a(activity);
		// The host must implement ExportListener, or this cast throws.
		listener = (ExportListener) activity;
	}

	@Override
	public void c() {
		super.c();

		if(actionMode != null) {
			actionMode.finish();
		}

		listener = null;
	}

	/**
	 * Works depth first: the files in each folder go first, then the emptied folder. It returns
	 * false if the folder is missing or could not be removed because something inside it remained.
	 */
	public static boolean deleteRecursive(File dir) {
		if (dir.exists()) {
			File[] files = dir.listFiles();
			for(int i = 0; i < files.length; i++) {
				if(files[i].isDirectory()) {
					deleteRecursive(files[i]);
				} else {
					files[i].delete();
				}
			}
		}

		return (dir.delete());
	}

	public static boolean zipDirectory(String zipDirectoryPath, boolean overWriteEnabled, String destinationZipFilePath) {

		boolean result;

		try {
			File sourceDir = new File(zipDirectoryPath);
			// The source folder must be both readable and writable; otherwise it returns false and
			// no zip file is created.
			if(!(sourceDir.canRead() && sourceDir.canWrite())) {
				result=false;
			}
			else {

				ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(destinationZipFilePath), 2048));
				// Starting with an empty relative path makes the top folder the first path
				// segment, e.g. filesPath/appfilter.xml becomes the entry "files/appfilter.xml".
				addToZip(zipDirectoryPath, zos, "");
				zos.close();
				result=true;
			}
		}
		catch(FileNotFoundException e) {
			com.a.a.d.a(e);
			result=false;
		}
		catch(IOException e) {
			com.a.a.d.a(e);
			result=false;
		}
		return result;
	}

	private static void addToZip(String filePath, ZipOutputStream zipper, String relPath) throws IOException {

		File file = new File(filePath);

		if(file.exists()) {

			byte[] buffer = new byte[1024];
			int read;

			String[] filesList=file.list();

			// File.list() returns null for a plain file, so isFile must be tested before filesList
			// is used.
			if (file.isFile()) {


				FileInputStream fis = new FileInputStream(file.getAbsolutePath());
				try {
					zipper.putNextEntry(new ZipEntry(relPath + file.getName()));
					// The file is copied in 1024-byte chunks until read returns no more bytes.
					while ((read = fis.read(buffer)) > 0) {
						zipper.write(buffer, 0, read);
					}
				} catch (ZipException e) {
					com.a.a.d.a(e);
				}
				finally {
					if (zipper != null)
					{
						// The entry is closed even after a ZipException, so the next putNextEntry
						// starts cleanly.
						zipper.closeEntry();
					}
					fis.close();
				}
			}
			else if (filesList.length>0)
			{
				// Subfolders recurse with their own name added to the path; empty folders add no
				// entry because only files are written.
				for (String aFilesList : filesList) {

					addToZip(filePath+"/"+aFilesList, zipper, relPath+file.getName()+"/");
				}
			}
		}
	}
}
