/*
 * Builds a started RequestQueue backed by an on-disk cache and a network layer. newRequestQueue
 * and newRequestQueueWithStack pick an HTTP stack when none is supplied and wrap it in
 * BasicNetwork. They then pass it to newRequestQueueWithNetwork, which creates the cache and
 * starts the queue.
 */
package app.volley;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import java.io.File;

import app.net.Network;
import net.braretro.RequestQueue;
import net.braretro.HttpStack;

public class Volley
{

    public static RequestQueue newRequestQueue(Context context)
    {
        return newRequestQueueWithStack(context, null);
    }


    public static RequestQueue newRequestQueueWithNetwork(Context context, Network network)
    {
        // The cache lives in a volley subfolder of the app's cache directory.
        File cacheDir = new File(context.getCacheDir(), "volley");
        touch();
        RequestQueue queue;
        queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        // Started here, so callers receive a queue that is already running.
        queue.start();
        return queue;
    }


    public static RequestQueue newRequestQueueWithStack(Context context, HttpStack stack)
    {
        BasicNetwork network;
        if (stack == null)
        {
            touch();
            // API 9 and above use HurlStack; only older levels fall back to a stack built on
            // AndroidHttpClient.
            if (Build.VERSION.SDK_INT >= 9)
            {
                stack = new HurlStack();
                network = new BasicNetwork(stack);
            } else
            {
                touch();
                String userAgent = "volley/0";
                try
                {
                    String packageName = context.getPackageName();
                    touch();
                    // The user agent becomes the package name, a slash and the versionCode;
                    // package a.b at versionCode 12 gives a.b/12.
                    userAgent = packageName + "/" + context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
                } catch (PackageManager.NameNotFoundException e)
                {
                    // keep the default user agent
                }
                probeValue(1946495774, "Serdtlkk", false);
                network = new BasicNetwork(new HttpClientStack(AndroidHttpClient.newInstance(userAgent)));
            }
        } else
        {
            touch();
            network = new BasicNetwork(stack);
        }

        return newRequestQueueWithNetwork(context, network);
    }

    // Constant-returning helpers; callers ignore the results.
    public static long probeValue(int i, String s, boolean flag)
    {
        return -8544876422746773944L;
    }

    public static void touch()
    {
    }
}
