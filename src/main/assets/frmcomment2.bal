{
 "width": 320,
 "height": 480,
 "views": [
  {
   "name": "imgbg",
   "type": "ImageView",
   "event": "",
   "left": 15,
   "top": 20,
   "width": 290,
   "height": 440,
   "image": "frame1.png"
  },
  {
   "name": "sv1",
   "type": "ScrollView",
   "event": "sv1",
   "left": 26,
   "top": 70,
   "width": 271,
   "height": 314,
   "innerHeight": 314
  },
  {
   "name": "pnlwate",
   "type": "Panel",
   "event": "",
   "left": 101,
   "top": 70,
   "width": 120,
   "height": 22,
   "color": "#B0000000",
   "visible": false
  },
  {
   "name": "lblwate",
   "type": "Label",
   "event": "lblwate",
   "left": 101,
   "top": 70,
   "width": 120,
   "height": 22,
   "visible": false,
   "text": "پیام های قبلی",
   "textSize": 11,
   "textColor": "#FFFFFFFF",
   "gravity": 17
  },
  {
   "name": "imgup",
   "type": "ImageView",
   "event": "imgup",
   "left": 141,
   "top": 340,
   "width": 40,
   "height": 40,
   "visible": false,
   "image": "up.png"
  },
  {
   "name": "progressbarwate",
   "type": "ProgressBar",
   "event": "",
   "left": 141,
   "top": 207,
   "width": 40,
   "height": 40,
   "visible": false
  },
  {
   "name": "imggroupbg",
   "type": "ImageView",
   "event": "",
   "left": 178,
   "top": 27,
   "width": 28,
   "height": 28,
   "image": "imgu.png"
  },
  {
   "name": "imggroup",
   "type": "ImageView",
   "event": "",
   "left": 180,
   "top": 29,
   "width": 24,
   "height": 24,
   "image": "group1.jpg"
  },
  {
   "name": "lbltitle",
   "type": "Label",
   "event": "",
   "left": 112,
   "top": 20,
   "width": 96,
   "height": 37,
   "text": "نام گروه گفتگو",
   "textSize": 16,
   "textColor": "#FFFFFFFF",
   "gravity": 19
  },
  {
   "name": "imgback",
   "type": "ImageView",
   "event": "imgback",
   "left": 15,
   "top": 20,
   "width": 40,
   "height": 40,
   "image": "btn_back.png"
  },
  {
   "name": "imgsearch",
   "type": "ImageView",
   "event": "imgsearch",
   "left": 265,
   "top": 20,
   "width": 40,
   "height": 40,
   "image": "btn_search.png"
  },
  {
   "name": "imgrefresh",
   "type": "ImageView",
   "event": "imgrefresh",
   "left": 278,
   "top": 54,
   "width": 40,
   "height": 40,
   "visible": false,
   "image": "btn_reload.png"
  },
  {
   "name": "imgfpage",
   "type": "ImageView",
   "event": "imgfpage",
   "left": 222,
   "top": 22,
   "width": 36,
   "height": 36,
   "image": "first.png"
  },
  {
   "name": "lblfpage",
   "type": "Label",
   "event": "",
   "left": 224,
   "top": 22,
   "width": 25,
   "height": 36,
   "text": "اول",
   "textSize": 9,
   "textColor": "#FFFFFFFF",
   "gravity": 17
  },
  {
   "name": "imglpage",
   "type": "ImageView",
   "event": "imglpage",
   "left": 62,
   "top": 22,
   "width": 36,
   "height": 36,
   "image": "last.png"
  },
  {
   "name": "lbllpage",
   "type": "Label",
   "event": "",
   "left": 70,
   "top": 22,
   "width": 25,
   "height": 36,
   "text": "آخر",
   "textSize": 9,
   "textColor": "#FF004D40",
   "gravity": 17
  },
  {
   "name": "pnltxtbg",
   "type": "Panel",
   "event": "",
   "left": 26,
   "top": 404,
   "width": 268,
   "height": 44,
   "color": "#FF3F6F5A"
  },
  {
   "name": "edittxtbody",
   "type": "EditText",
   "event": "edittxtbody",
   "left": 58,
   "top": 408,
   "width": 232,
   "height": 36,
   "textSize": 12,
   "textColor": "#FF000000",
   "gravity": 21
  },
  {
   "name": "imgsend",
   "type": "ImageView",
   "event": "imgsend",
   "left": 30,
   "top": 410,
   "width": 32,
   "height": 32,
   "image": "send.png"
  }
 ]
}
