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
   "height": 367,
   "innerHeight": 367
  },
  {
   "name": "imgup",
   "type": "ImageView",
   "event": "imgup",
   "left": 141,
   "top": 392,
   "width": 40,
   "height": 40,
   "visible": false,
   "image": "up.png"
  },
  {
   "name": "lbltitle",
   "type": "Label",
   "event": "",
   "left": 112,
   "top": 20,
   "width": 96,
   "height": 37,
   "text": "انتخاب حریف برای تک",
   "textSize": 16,
   "textColor": "#FFFFFFFF",
   "gravity": 17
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
   "name": "imgsort",
   "type": "ImageView",
   "event": "imgsort",
   "left": 225,
   "top": 20,
   "width": 40,
   "height": 40,
   "image": "btn_menu.png"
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
   "name": "progressbarwate",
   "type": "ProgressBar",
   "event": "",
   "left": 141,
   "top": 233,
   "width": 40,
   "height": 40,
   "visible": false
  }
 ]
}
