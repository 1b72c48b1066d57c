// Stands in for the Pure2D engine: the UI manager. a(R.xml.x) reads a UI page (res/xml, through
// Resources.getXml) into a display tree and returns its root; a(R.xml.x, container) reads the root
// element's children into the container instead (the root element's own tag and attributes are not
// used). A tag registered with k.o makes that class (public no-arg constructor); this stand-in's own
// tags are Group, Page, Bar, Scroller, Button, Text, Sprite, Clip and Rect. Each object first gets
// a(XmlPullParser, this) at its start tag (it reads its attributes there), is added to its parent, and
// gets a(this) once its children exist. The attributes are described where they are read
// (DisplayObject, j.d, h.f, h.a_2).
package com.funzio.pure2D.k;

import android.content.res.XmlResourceParser;

import com.funzio.pure2D.DisplayObject;
import com.funzio.pure2D.f_2;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class s {
    private static s instance;
    private static final Map<String, Class<?>> plain = new HashMap<String, Class<?>>();

    static {
        plain.put("Group", com.funzio.pure2D.c.c.class);
        plain.put("Page", k.class);
        plain.put("Bar", com.funzio.pure2D.c.k.class);
        plain.put("Scroller", com.funzio.pure2D.c.n.class);
        plain.put("Button", b.class);
        plain.put("Text", com.funzio.pure2D.j.d.class);
        plain.put("Sprite", com.funzio.pure2D.h.f.class);
        plain.put("Clip", com.funzio.pure2D.h.a_2.class);
        plain.put("Rect", com.funzio.pure2D.h.d.class);
    }

    // texture manager
    public v e;
    // UI config
    public com.funzio.pure2D.k.a.d d;

    public static s a() {
        if (instance == null) {
            instance = new s();
        }
        return instance;
    }

    public f_2 a(int xml) {
        return read(xml, null);
    }

    public f_2 a(int xml, com.funzio.pure2D.c.a_2 container) {
        return read(xml, (DisplayObject) container);
    }

    private f_2 read(int xml, DisplayObject into) {
        final XmlResourceParser parser = e.mResources.getXml(xml);
        final Deque<DisplayObject> open = new ArrayDeque<DisplayObject>();
        DisplayObject root = into;
        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    if (open.isEmpty() && into != null) {
                        open.push(into);
                        continue;
                    }
                    final DisplayObject object = create(parser.getName());
                    object.a(parser, this);
                    if (open.isEmpty()) {
                        root = object;
                    } else if (open.peek() instanceof com.funzio.pure2D.c.a_2) {
                        ((com.funzio.pure2D.c.a_2) open.peek()).a(object);
                    } else {
                        ((com.funzio.pure2D.l.d) open.peek()).a(object);
                    }
                    open.push(object);
                } else if (event == XmlPullParser.END_TAG) {
                    open.pop().a(this);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("UI page " + xml, e);
        } finally {
            parser.close();
        }
        return root;
    }

    private DisplayObject create(String tag) throws Exception {
        Class<?> type = o.tags.get(tag);
        if (type == null) {
            type = plain.get(tag);
        }
        if (type == null) {
            throw new IllegalArgumentException("unknown UI tag " + tag);
        }
        final DisplayObject object = (DisplayObject) type.newInstance();
        if (d != null && d.c != null) {
            for (com.funzio.pure2D.k.a.a_2 view : d.c) {
                if (view.a.equals(tag)) {
                    object.d(view.b * view.r, view.c * view.r);
                }
            }
        }
        return object;
    }

    // pixels per design unit (the UI config scale)
    public float unit() {
        return d == null ? 1 : d.a;
    }

    // a number attribute, or the default
    public float number(XmlPullParser parser, String name, float value) {
        final String text = parser.getAttributeValue(null, name);
        return text == null ? value : Float.parseFloat(text);
    }

    // a length attribute in design units, in pixels (times the UI config scale), or the default
    public float length(XmlPullParser parser, String name, float value) {
        final String text = parser.getAttributeValue(null, name);
        return text == null ? value : Float.parseFloat(text) * unit();
    }

    // a text attribute: plain, or a string resource (@string/name); null when none
    public String text(XmlPullParser parser, String name) {
        if (parser instanceof XmlResourceParser) {
            final int id = ((XmlResourceParser) parser).getAttributeResourceValue(null, name, 0);
            if (id != 0) {
                return e.mResources.getString(id);
            }
        }
        return parser.getAttributeValue(null, name);
    }
}
