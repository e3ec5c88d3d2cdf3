/*
 * Holds views for log and error text, a category radio group and a clear button, and offers file
 * helpers for them. initData starts LoadLogRunnable on a new thread, and the radio group and clear
 * button get listeners built with this fragment. readLogs joins every file of one directory under
 * external storage into one string, and clearDirectory deletes a whole directory tree.
 */
package com.lantalio.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lantalio.fragment.base.BaseFragment;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.qua.R;
import com.lantalio.tools.log.AppLogger;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Collections;

public class ExceptionFragment extends BaseFragment
{
	private static String INDENT = "   ";

	@ViewInject(R.id.btn_clear)
	private Button clearButton;

	@ViewInject(R.id.tv_log)
	TextView logText;

	@ViewInject(R.id.tv_error)
	TextView errorText;

	@ViewInject(R.id.rg_cat)
	RadioGroup categoryGroup;

	String filePath;

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{

		View view = inflater.inflate( R.layout.fragment_scroll_text, container, false );
		return view;
	}

	@Override
	protected final void initListeners()
	{
		categoryGroup.setOnCheckedChangeListener( new LogCategoryChangeListener( this ) );
		
		clearButton.setOnClickListener( new ClearLogClickListener( this ) );
	}

	@Override
	protected final void initData()
	{
		new Thread( new LoadLogRunnable( this ) ).start();
	}

	// Reads all files of the given directory below external storage, newest name first
	static String readLogs( String path )
	{
		String listString = "";
		// path is appended as text to the storage root, so it must start with a separator: "/logs"
		// gives "<root>/logs".
		File f = new File(Environment.getExternalStorageDirectory() + path);
		if ( f.exists() && f.isDirectory() )
		{
			File[] files = f.listFiles();
			// listFiles returns null when the directory cannot be read, and the method then
			// returns "".
			if ( files == null )
			{
				return listString;
			}
			// Reverse natural File order is descending path order, so "b.log" comes before
			// "a.log"; this is newest first only when names sort by date.
			Arrays.sort( files,Collections.reverseOrder());
			StringBuffer sb = new StringBuffer();
			for ( int i = 0; i <files.length;i++)
			{
				FileInputStream fis = null;
				try
				{
					fis = new FileInputStream( files[i] );
					// The buffer is sized from available() and filled by a single read, then
					// decoded as UTF-8.
					byte[] buffer = new byte[fis.available()];
					fis.read( buffer );
					sb.append(org.apache.http.util.EncodingUtils.getString( buffer, "UTF-8" ));
					fis.close();
				}
				catch ( Exception e )
				{
					// A file that fails to read is logged and skipped, and the loop moves on to
					// the next file.
					AppLogger.logThrowable( e );
				}
				finally
				{
					if ( fis != null )
					{
						try
						{
							fis.close();
						}
						catch ( Exception e )
						{
							AppLogger.logThrowable( e );
						}
					}
				}
				// Three "\n\r" pairs follow every file, including a failed one, to separate the
				// entries.
				sb.append( "\n\r" );
				sb.append( "\n\r" );
				sb.append( "\n\r" );
			}
			// A missing path or a non-directory leaves the result as "".
			listString = sb.toString();
		}
		return listString;
	}

	
	/**
	 * Unlike readLogs, directory is a full path and is not resolved against external storage.
	 */
	public final void clearDirectory( String directory )
	{
		File dir = 	new File(directory);
		if ( dir.exists() && dir.isDirectory() )
		{
			deleteRecursively( dir ) ;
		}
	}
	
	private void deleteRecursively( File f )
	{
		if ( f == null )
		{
			return;
		}

		// Depth-first: children are deleted before their parent, because File.delete does not
		// remove a non-empty directory.
		if ( f.isFile() )
		{
			f.delete();
		}
		if ( f.isDirectory() )
		{
			File[] fileArray = f.listFiles();
			// An empty or unreadable directory is deleted at once, with no recursion.
			if ( fileArray == null || fileArray.length == 0 )
			{
				f.delete();
				return;
			}
			for ( int i = 0; i < fileArray.length; i++ )
			{
				deleteRecursively( fileArray[i] );
			}
			f.delete();
		}
	}
	
}
