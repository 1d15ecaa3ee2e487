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
   "text": "مبارزات گروه",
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
   "name": "imgatash",
   "type": "ImageView",
   "event": "imgatash",
   "left": 261,
   "top": 16,
   "width": 40,
   "height": 48,
   "visible": false,
   "image": "atash.png"
  },
  {
   "name": "imgenerji1",
   "type": "ImageView",
   "event": "",
   "left": 191,
   "top": 30,
   "width": 80,
   "height": 20,
   "visible": false,
   "image": "enerji1.png"
  },
  {
   "name": "imgenerji2",
   "type": "ImageView",
   "event": "",
   "left": 191,
   "top": 30,
   "width": 80,
   "height": 20,
   "visible": false,
   "image": "enerji2.png"
  },
  {
   "name": "lblenerji",
   "type": "Label",
   "event": "lblenerji",
   "left": 191,
   "top": 32,
   "width": 80,
   "height": 16,
   "visible": false,
   "text": "قدرت: ۰٪",
   "textSize": 10,
   "textColor": "#FF000000",
   "gravity": 17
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
