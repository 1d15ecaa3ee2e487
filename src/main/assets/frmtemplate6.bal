{
 "width": 320,
 "height": 480,
 "views": [
  {
   "name": "imgitemt",
   "type": "ImageView",
   "event": "",
   "left": 0,
   "top": 0,
   "width": 271,
   "height": 30
  },
  {
   "name": "imgitemm",
   "type": "ImageView",
   "event": "",
   "left": 0,
   "top": 30,
   "width": 271,
   "height": 40
  },
  {
   "name": "imgitemd",
   "type": "ImageView",
   "event": "",
   "left": 0,
   "top": 70,
   "width": 271,
   "height": 20
  },
  {
   "name": "lbldate",
   "type": "Label",
   "event": "",
   "left": 178,
   "top": 8,
   "width": 84,
   "height": 18,
   "textSize": 10,
   "textColor": "#FF404040",
   "gravity": 21
  },
  {
   "name": "lblbody",
   "type": "Label",
   "event": "",
   "left": 5,
   "top": 30,
   "width": 262,
   "height": 40,
   "textSize": 12,
   "textColor": "#FF000000",
   "gravity": 21
  }
 ]
}
