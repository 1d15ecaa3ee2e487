{
 "width": 320,
 "height": 480,
 "views": [
  {
   "name": "imgitem",
   "type": "ImageView",
   "event": "imgitem",
   "left": 0,
   "top": 0,
   "width": 150,
   "height": 40,
   "image": "store_k.png"
  },
  {
   "name": "lbltitle1",
   "type": "Label",
   "event": "",
   "left": 40,
   "top": 15,
   "width": 110,
   "height": 22,
   "textSize": 12,
   "textColor": "#FF000000",
   "gravity": 21
  },
  {
   "name": "lbltitle2",
   "type": "Label",
   "event": "",
   "left": 60,
   "top": 3,
   "width": 84,
   "height": 10,
   "textSize": 8,
   "textColor": "#FF000000",
   "gravity": 21
  },
  {
   "name": "imgkey",
   "type": "ImageView",
   "event": "",
   "left": 0,
   "top": 10,
   "width": 30,
   "height": 30,
   "image": "store_k1.png"
  }
 ]
}
