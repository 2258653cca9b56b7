/*
 * Plays frame-by-frame image animations from an XML resource whose item tags name raw image
 * resources and per-frame durations. The raw path loads each item's encoded bytes into MyFrame
 * objects and posts the list to the main looper. It then shows one decoded bitmap at a time,
 * recycling the previous frame's bitmap and decoding the next frame before the current duration
 * ends. One variant loops forever; the other stops and runs a completion callback. The drawable
 * path decodes every frame up front into an AnimationDrawable used only as a frame store, then
 * steps through it with delayed handler posts. Every step stops if the ImageView has since been
 * given another drawable.
 */
package com.sensetime.sample.core.util;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FrameAnimationDrawable {


//    ################################################################################
//            #############################  Animate  Raw  ################################
//#################################################################################

    public static void animateRawManuallyFromXML(int id, final ImageView imageView
            , final Runnable onAnimationStart, final Runnable onAnimationEnd) {
        // Once the frames are loaded, the start callback runs before the first frame is shown. The
        // end callback goes to the one-pass player, which calls it after the last frame's
        // duration.
        OnDrawableLoadedListener listener = new OnDrawableLoadedListener() {
            @Override
            public void onDrawableLoaded(List<MyFrame> frameList) {
                if(onAnimationStart != null) {
                    onAnimationStart.run();
                }
                animateRawManually(frameList, imageView, onAnimationEnd);
            }
        };
        loadRaw(id, imageView.getContext(), listener);
    }

    /**
     * Plays the frames in an endless loop with no callbacks; the loop ends only when the ImageView
     * shows some other drawable.
     */
    public static void animateRawManuallyFromXML(int id, final ImageView imageView) {
        OnDrawableLoadedListener listener = new OnDrawableLoadedListener() {
            @Override
            public void onDrawableLoaded(List<MyFrame> frameList) {
                animateRawManually(frameList, imageView);
            }
        };
        loadRaw(id, imageView.getContext(), listener);
    }


//    ################################################################################
//            ##########################  Load Raw  ######################################
//#################################################################################

    private static void loadRaw(final int id, final Context context, final OnDrawableLoadedListener listener) {
        // Passes straight through to XML loading; the listener gets the frames later, on the main
        // looper.
        loadFromXml(id, context, listener);
    }

    /**
     * Parses the XML resource, reading each item's drawable attribute as a raw resource id and its
     * duration in milliseconds, then posts the list to the listener on the main looper. IO and
     * parse errors are only printed, so the listener still gets whatever frames were read before
     * the error.
     */
    private static void loadFromXml(final int id, final Context context, final OnDrawableLoadedListener listener) {
        // Filled by the loader body in document order and handed to the listener as is.
        final List<MyFrame> frameList = new ArrayList<>();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                XmlResourceParser parser = context.getResources().getXml(id);
                try {
                    for (int eventType = parser.getEventType();
                         eventType != XmlPullParser.END_DOCUMENT;
                         eventType = parser.next()){
                        if (eventType == XmlPullParser.START_TAG) {
                            if (parser.getName().equals("item")) {
                                int duration = 1000;
                                byte[] bytes = null;
                                for (int i = 0; i < parser.getAttributeCount(); i ++) {
                                    if (parser.getAttributeName(i).equals("drawable")) {

                                        // Compiled XML stores resource references as '@' followed
                                        // by the decimal id, so dropping the first character gives
                                        // the id, e.g. '@42' gives 42. A value in any other form
                                        // makes parseInt throw NumberFormatException, which is not
                                        // caught here.
                                        int res = Integer.parseInt(parser.getAttributeValue(i).substring(1));

                                        // Only the encoded bytes are kept, so decoding is deferred
                                        // to playback; the stream is closed even if reading fails.
                                        InputStream ins = context.getResources().openRawResource(res);
                                        try {
                                            bytes = IOUtils.toByteArray(ins);
                                        } finally {
                                            ins.close();
                                        }

                                    } else if (parser.getAttributeName(i).equals("duration")) {
                                        // Falls back to 1000 when the attribute cannot be read as
                                        // an int, the same value used when the attribute is
                                        // absent.
                                        duration = parser.getAttributeIntValue(i, 1000);
                                    }
                                }
                                // An item with no drawable attribute still adds a frame, with null
                                // bytes.
                                MyFrame frame = new MyFrame();
                                frame.bytes = bytes;
                                frame.duration = duration;
                                frameList.add(frame);
                            }
                        }

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } finally {
                    // Closes the parser even when parsing fails, before the listener is posted.
                    parser.close();
                }

                // Posting to the main looper makes the listener, and the playback it starts, run
                // on the UI thread after the current main-thread message finishes.
                Handler handler = new Handler(context.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(listener != null) {

                            listener.onDrawableLoaded(frameList);

                        }
                    }
                });

            }
        });
        // run() executes the loader body on the calling thread rather than on a new one, so
        // parsing and reading finish before this method returns; only the listener call is
        // deferred.
        thread.run();
    }


//    ################################################################################
//            ########################  Animate Raw  #####################################
//#################################################################################

    private static void animateRawManually(final List<MyFrame> frameList,
                                           final ImageView imageView) {
        // Starts the looping player at frame 0 with loopStart 0, which makes it decode frame 0
        // itself because nothing has been decoded yet.
        animateRawManually(frameList, imageView, 0, 0);
    }

    /**
     * Starts the one-pass player at frame 0; onCompletion may be null.
     */
    private static void animateRawManually(final List<MyFrame> frameList,
                                           final ImageView imageView, final Runnable onCompletion) {
        animateRawManually(frameList, imageView, onCompletion, 0);
    }

    /**
     * Looping player. It shows frameNumber, frees the bitmap of the frame shown before it,
     * schedules the advance after this frame's duration and decodes the following frame. Advancing
     * needs two events: the delay has elapsed and the next frame is decoded. Each event sets the
     * next frame's isReady when it finds it false, and whichever finds it true moves on. loopStart
     * is nonzero only when wrapping from the last frame back to 0.
     */
    private static void animateRawManually(final List<MyFrame> frameList,
                                           final ImageView imageView,
                                           final int frameNumber, final int loopStart) {
        final MyFrame thisFrame = frameList.get(frameNumber);
        // Replace current frame with thisFrame
        if (frameNumber == 0 && loopStart == 0) {
            // Current Frame should be null
            thisFrame.drawable = new BitmapDrawable(imageView.getContext().getResources(),
                    BitmapFactory.decodeByteArray(thisFrame.bytes, 0, thisFrame.bytes.length));
        } else if (frameNumber == 0 && loopStart != 0) {
            // Check current frame for remove
            MyFrame currentFrame = frameList.get(frameList.size() - 1);
            // When wrapping, the frame shown before 0 is the last one. Its bitmap is recycled and
            // its flag reset so the next pass decodes it again.
            BitmapDrawable dr = (BitmapDrawable)currentFrame.drawable;
            Bitmap bitmap = dr.getBitmap();
            bitmap.recycle();
            currentFrame.drawable = null;
            currentFrame.isReady = false;
        } else {
            // For frame N the previous frame is N-1; e.g. showing frame 3 recycles frame 2's
            // bitmap, and frame 2 is decoded again from its bytes on the next loop.
            MyFrame currentFrame = frameList.get(frameNumber - 1);
            BitmapDrawable dr = (BitmapDrawable)currentFrame.drawable;
            Bitmap bitmap = dr.getBitmap();
            bitmap.recycle();
            currentFrame.drawable = null;
            currentFrame.isReady = false;
        }
        // thisFrame.drawable was decoded either just above (first frame) or by the previous step's
        // decoder. It must be set before the delayed callback compares against it.
        imageView.setImageDrawable(thisFrame.drawable);

        // new Handler() binds to the calling thread's looper, so this must run on a looper thread;
        // here that is the main thread, reached through the loader's post.
        Handler delay = new Handler();
        delay.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skip if the view no longer shows this frame
                if(imageView.getDrawable() == thisFrame.drawable) {
                    // The decoder below runs synchronously before this callback can fire, so next
                    // is normally already decoded and flagged, and this branch advances.
                    if(frameNumber + 1 < frameList.size()) {
                        MyFrame next = frameList.get(frameNumber + 1);
                        if (next.isReady) {
                            // next -> current
                            animateRawManually(frameList, imageView, frameNumber + 1, 0);
                        } else {
                            // Records that the delay has elapsed; the decoder then advances when
                            // it finishes.
                            next.isReady = true;
                        }
                    } else {
                        // olderFrame -> current
                        animateRawManually(frameList, imageView, 0, 1);
                    }
                }
            }
        }, thisFrame.duration);

        // Decodes the next frame, or frame 0 when this is the last frame, so it is ready when the
        // delay ends.
        if(frameNumber + 1 < frameList.size()) {
            Thread nextThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // current frame -> next
                    MyFrame next = frameList.get(frameNumber + 1);
                    // A frame's bitmap is rebuilt from its stored bytes every time the frame comes
                    // up.
                    next.drawable = new BitmapDrawable(imageView.getContext().getResources(),
                            BitmapFactory.decodeByteArray(next.bytes, 0, next.bytes.length));
                    if (next.isReady) {
                        // next -> current
                        animateRawManually(frameList, imageView, frameNumber + 1, 0);
                    } else {
                        // The delayed callback advances the animation
                        next.isReady = true;
                    }

                }
            });

            // run() decodes on the calling thread, so the UI thread waits for the decode and the
            // flag is set before the delayed callback can run.
            nextThread.run();
        } else {
            Thread loopThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // current frame -> older frame
                    MyFrame olderFrame = frameList.get(0);
                    olderFrame.drawable = new BitmapDrawable(imageView.getContext().getResources(),
                            BitmapFactory.decodeByteArray(olderFrame.bytes, 0, olderFrame.bytes.length));
                    if (olderFrame.isReady) {
                        // olderFrame -> current
                        animateRawManually(frameList, imageView, 0, 1);
                    } else {
                        // The delayed callback advances the animation
                        olderFrame.isReady = true;
                    }
                }
            });
            // As above, run() decodes frame 0 synchronously, so the wrap in the delayed callback
            // finds it ready.
            loopThread.run();
        }
    }

    /**
     * One-pass player. It uses the same steps and isReady handshake as the looping player, but
     * frame 0 is always decoded here because it is shown only once, and nothing wraps. After the
     * last frame's duration onCompletion runs if non-null, and the last frame stays displayed with
     * its bitmap intact.
     */
    private static void animateRawManually(final List<MyFrame> frameList,
                                           final ImageView imageView, final Runnable onCompletion,
                                           final int frameNumber) {

        final MyFrame thisFrame = frameList.get(frameNumber);
        // Replace current frame with thisFrame
        if (frameNumber == 0) {
            // Current Frame should be null
            thisFrame.drawable = new BitmapDrawable(imageView.getContext().getResources(),
                    BitmapFactory.decodeByteArray(thisFrame.bytes, 0, thisFrame.bytes.length));
        } else {
            // Check current frame for remove
            MyFrame currentFrame = frameList.get(frameNumber - 1);
            BitmapDrawable dr = (BitmapDrawable)currentFrame.drawable;
            Bitmap bitmap = dr.getBitmap();
            bitmap.recycle();
            currentFrame.drawable = null;
            currentFrame.isReady = false;
        }
        imageView.setImageDrawable(thisFrame.drawable);

        Handler delay = new Handler();
        delay.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skip if the view no longer shows this frame
                if(imageView.getDrawable() == thisFrame.drawable) {
                    if(frameNumber + 1 < frameList.size()) {
                        MyFrame next = frameList.get(frameNumber + 1);
                        if (next.isReady) {
                            // next -> current
                            animateRawManually(frameList, imageView, onCompletion, frameNumber + 1);
                        } else {
                            next.isReady = true;
                        }
                    } else {
                        // Animation complete
                        if(onCompletion != null) {
                            // Runs only if the view still shows the last frame; if another
                            // drawable was set in the meantime, completion never fires.
                            onCompletion.run();
                        }
                    }
                }
            }
        }, thisFrame.duration);

        // The last frame has no decoder after it, so the delayed callback alone ends the pass.
        if(frameNumber + 1 < frameList.size()) {
            // current frame -> next
            Thread nextThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    MyFrame next = frameList.get(frameNumber + 1);
                    next.drawable = new BitmapDrawable(imageView.getContext().getResources(),
                            BitmapFactory.decodeByteArray(next.bytes, 0, next.bytes.length));
                    if (next.isReady) {
                        // next -> current
                        animateRawManually(frameList, imageView, onCompletion, frameNumber + 1);
                    } else {
                        // The delayed callback advances the animation
                        next.isReady = true;
                    }

                }
            });
            // Decodes synchronously, as in the looping player.
            nextThread.run();
        }

    }


//    ################################################################################
//            ########################  Animate Drawable  #################################
//#################################################################################

    public static void animateManuallyFromRawResource(int id, final ImageView imageView
            , final Runnable onAnimationStart, final Runnable onAnimationEnd, int frameDuration) throws IOException, XmlPullParserException {

        // Unlike the raw path, every frame is decoded here on the calling thread before playback
        // starts, so all bitmaps stay in memory together, and parse and IO errors reach the
        // caller. The AnimationDrawable is never started; it only stores frames and their
        // durations.
        AnimationDrawable animationDrawable = new AnimationDrawable();
        XmlResourceParser parser = imageView.getContext().getResources().getXml(id);
        try {

        for (int eventType = parser.getEventType();
             eventType != XmlPullParser.END_DOCUMENT;
             eventType = parser.next()){
            if (eventType == XmlPullParser.START_TAG) {
                if (parser.getName().equals("item")) {
                    Drawable drawable = null;
                    for (int i = 0; i < parser.getAttributeCount(); i ++) {
                        if (parser.getAttributeName(i).equals("drawable")) {

                            int res = Integer.parseInt(parser.getAttributeValue(i).substring(1));

                            InputStream ins = imageView.getContext().getResources().openRawResource(res);
                            byte[] bytes;
                            try {
                                bytes = IOUtils.toByteArray(ins);
                            } finally {
                                ins.close();
                            }

                            drawable = new BitmapDrawable(imageView.getContext().getResources(),
                                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length));

                        } else if (parser.getAttributeName(i).equals("duration")) {
                            // frameDuration carries over between items: an item without a duration
                            // attribute takes the last value read, or the parameter for leading
                            // items. E.g. a parameter of 100 and items with no duration, 40, no
                            // duration give 100, 40, 40. An attribute that cannot be read as an
                            // int gives 66.
                            frameDuration = parser.getAttributeIntValue(i, 66);
                        }
                    }
                    // Adds one frame per item; drawable stays null when the item has no drawable
                    // attribute.
                    animationDrawable.addFrame(drawable, frameDuration);
                }
            }

        }
        } finally {
            // Closes the parser whether or not parsing succeeded.
            parser.close();
        }

        // Start Animation
        if(onAnimationStart != null) {
            // The start callback runs only after all frames are decoded, right before frame 0
            // appears.
            onAnimationStart.run();
        }

        animateDrawableManually(animationDrawable, imageView, onAnimationEnd, 0);
    }


    /**
     * Shows one frame and posts the step to the next frame after its duration, on the calling
     * thread's looper. The chain stops silently if the view shows another drawable by then, and
     * onCompletion runs after the last frame's duration.
     */
    private static void animateDrawableManually(final AnimationDrawable animationDrawable,
                                                final ImageView imageView,
                                                final Runnable onCompletion, final int frameNumber) {
        final Drawable frame = animationDrawable.getFrame(frameNumber);
        imageView.setImageDrawable(frame);

        Handler delay = new Handler();
        delay.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(imageView.getDrawable() == frame) {
                    if(frameNumber + 1 < animationDrawable.getNumberOfFrames()) {
                        animateDrawableManually(animationDrawable, imageView, onCompletion, frameNumber + 1);
                    } else {
                        // Animation complete
                        if(onCompletion != null) {
                            onCompletion.run();
                        }
                    }
                }
            }
        }, animationDrawable.getDuration(frameNumber));
    }


//    ################################################################################
//            ###########################  Callbacks  #####################################
//#################################################################################
    public static class MyFrame {
        /**
         * Decoded image while the frame is shown or about to be; null before decoding and after
         * its bitmap is recycled.
         */
        Drawable drawable;
        /**
         * Encoded image bytes from the raw resource, kept for the whole playback so the frame can
         * be decoded again.
         */
        byte[] bytes;
        /**
         * Display time in milliseconds, used as the postDelayed delay.
         */
        int duration;
        /**
         * Handshake flag between the delayed callback and the decoder: whichever of the two
         * reaches it second advances playback. It is cleared when playback leaves the frame.
         */
        boolean isReady = false;
    }

    /**
     * Receives the loaded frames on the main looper, in document order.
     */
    public interface OnDrawableLoadedListener {
        void onDrawableLoaded(List<MyFrame> frameList);
    }
}
